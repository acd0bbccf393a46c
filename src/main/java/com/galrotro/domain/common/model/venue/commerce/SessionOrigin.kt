package com.galrotro.domain.common.model.venue.commerce

/**
 * Where the user started a venue commerce session from.
 */
enum class SessionOrigin {
    /**
     * No serialized names here, unlike the API enums beside it.
     */
    BROWSE,
    DEEP_LINK,
    EVENT_TICKETS,
    MY_TICKETS,
    NOTIFICATION,
}
