/*
 * Decides, on a UI origin change, whether the default root menu and a focused-event root menu need
 * fetching. Each needed fetch is scheduled as background work. The returned RefreshType then says
 * which menus are loading, or that the loaded default menu already fits the new focus.
 */
package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.RefreshType
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.mvi.EffectScheduler

// Schedules fetching of the root menus still missing for the new origin and reports what is loading.
private object VenueCommercePresentationRefreshMenusForNewOriginLambda :
  (EffectScheduler<VenueCommerceEffect>, Model, Model.GalroTroUiOrigin) -> RefreshType {
  override fun invoke(
    scheduler: EffectScheduler<VenueCommerceEffect>,
    model: Model,
    newOrigin: Model.GalroTroUiOrigin,
  ): RefreshType {
    // Without GalroTro authorization nothing is scheduled and NothingToDo is returned.
    val options = if (model.isAuthorizedWithGalroTro) {
      // Only an uninitialized default menu is fetched; one already loading or loaded is left as
      // is, whatever the new origin.
      val weShouldGetARootMenu: Boolean = when (model.defaultMenu) {
        Model.RootMenu.Uninitialized -> {
          true
        }
        is Model.RootMenu.Loading -> {
          false
        }
        is Model.RootMenu.Success -> {
          false
        }
      }

      val weShouldGetARootMenuWithFocusedEvent: Boolean = if (newOrigin.focusedEventId != null) {
        when (val response = model.focusedEventMenu) {
          Model.RootMenu.Uninitialized -> {
            true
          }
          is Model.RootMenu.Loading -> {
            // A menu loading or loaded for another event, such as id A while the new origin
            // focuses id B, needs a new fetch; the same id does not.
            !(response.focusedEventId == newOrigin.focusedEventId)
          }
          is Model.RootMenu.Success -> {
            !(response.focusedEventId == newOrigin.focusedEventId)
          }
        }
      } else {
        false
      }

      // True only when the default menu has loaded with the same focusedEventId as the new origin,
      // both null included.
      val weShouldGetARootMenuThatIsInvokedTheSameWayAsTheFocusedEventMenu: Boolean = model
        .defaultMenu
        .successOrNull()
        ?.let { it.focusedEventId == newOrigin.focusedEventId }
        ?: false

      when {
        weShouldGetARootMenu -> {
          // A null event id requests the default menu rather than an event-specific one.
          scheduler.schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(null))
        }
      }

      when {
        // This fetch is skipped when the loaded default menu already matches the new focus.
        weShouldGetARootMenuWithFocusedEvent && !weShouldGetARootMenuThatIsInvokedTheSameWayAsTheFocusedEventMenu -> {
          scheduler.schedule(
            VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(
              eventId = newOrigin.focusedEventId
            )
          )
        }
      }

      when {
        // Checked first, so it wins even when the focused-event flag is also true; the next four
        // branches cover each pair of the two flags.
        weShouldGetARootMenuThatIsInvokedTheSameWayAsTheFocusedEventMenu -> {
          RefreshType.UseDefaultAsFocusedEvent
        }
        weShouldGetARootMenu && weShouldGetARootMenuWithFocusedEvent -> {
          RefreshType.LoadingAllMenus
        }
        weShouldGetARootMenu && !weShouldGetARootMenuWithFocusedEvent -> {
          RefreshType.LoadingDefaultMenu
        }
        !weShouldGetARootMenu && weShouldGetARootMenuWithFocusedEvent -> {
          RefreshType.LoadingFocusedEvent
        }
        !weShouldGetARootMenu && !weShouldGetARootMenuWithFocusedEvent -> {
          RefreshType.NothingToDo
        }
        else -> error("This isn't a possible state.")
      }
    } else {
      RefreshType.NothingToDo
    }

    return options
  }
}
