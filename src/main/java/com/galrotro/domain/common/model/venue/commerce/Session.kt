package com.galrotro.domain.common.model.venue.commerce

/**
 * A venue commerce session: which event and venue domain it is for, and the slug that starts it
 * with the ordering partner.
 */
data class Session(
    val sessionId: String,
    val eventId: String,
    val domainSlug: String,
    val venueOrdernextSlug: String,
) {
    /**
     * The same value as sessionId.
     */
    val id: String get() = sessionId

    /** The slug the partner user is authorized with for this session. */
    val initializationSlug: String get() = venueOrdernextSlug
}
