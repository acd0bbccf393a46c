package com.galrotro.domain.common.model.venue.commerce

/**
 * A venue commerce entry of the root menu, as the API configures it, with the session it starts.
 */
data class RemoteControlledMenuItem(
    val id: String,
    val title: String,
    val textColor: RemoteControlledColor,
    val backgroundColor: RemoteControlledColor,
    val directive: VenueCommerceDirective,
    val session: Session,
    val userAuthorization: UserAuthorization,
)
