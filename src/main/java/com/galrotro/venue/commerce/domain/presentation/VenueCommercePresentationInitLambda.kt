package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.presentation.Async
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.mvi.EffectScheduler

/**
 * Builds the starting model and schedules the GalroTro auth observation, so auth updates begin
 * arriving as soon as the presentation starts.
 */
private object VenueCommercePresentationInitLambda : (EffectScheduler<VenueCommerceEffect>) -> Model {
  override fun invoke(scheduler: EffectScheduler<VenueCommerceEffect>): Model {
    scheduler.schedule(VenueCommerceEffect.ObserveGalroTroAuthUpdates)

    // Arguments are positional, so their order must match the Model constructor exactly; both root
    // menus start Uninitialized.
    return Model(
      null,
      null,
      null,
      Async.Uninitialized,
      false,
      Model.Progress.NotStarted,
      Model.Progress.NotStarted,
      false,
      Model.Progress.NotStarted,
      null,
      true,
      Model.RootMenu.Uninitialized,
      Model.RootMenu.Uninitialized
    )
  }
}
