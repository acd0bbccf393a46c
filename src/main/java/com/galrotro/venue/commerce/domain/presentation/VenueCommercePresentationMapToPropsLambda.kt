/*
 * Turns a remote-controlled menu item into one InitializeUserSession message with trigger
 * ROOT_MENU_ITEM, copying the item's directive, session and user authorization unchanged.
 */
package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher

private class VenueCommercePresentationMapToPropsLambda(
  private val remoteMenuItem: RemoteControlledMenuItem,
) : (MessageDispatcher<VenueCommercePresentation.Message>) -> Unit {
  override fun invoke(dispatch: MessageDispatcher<VenueCommercePresentation.Message>) {
    // Each invocation dispatches exactly one message and returns nothing.
    dispatch.invoke(
      VenueCommercePresentation.Message.Public.InitializeUserSession(
        trigger = VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.ROOT_MENU_ITEM,
        directive = remoteMenuItem.directive,
        session = remoteMenuItem.session,
        userAuthorization = remoteMenuItem.userAuthorization,
      )
    )
  }
}
