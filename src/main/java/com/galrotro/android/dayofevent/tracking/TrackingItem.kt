/*
 * Wraps an event, performer or venue domain model behind a shared id, type and short name that
 * TrackingError reads. Each subclass copies these from its model when it is built and fixes its
 * own EntityType.
 */
package com.galrotro.android.dayofevent.tracking

sealed class TrackingItem {
    abstract val id: Long
    abstract val type: EntityType
    abstract val shortName: String?

    data class Event(val event: com.galrotro.domain.common.model.event.Event) : TrackingItem() {
        override val id: Long = event.id
        // Events supply their short title as the short name, which may be null.
        override val shortName: String? = event.shortTitle
        override val type: EntityType = EntityType.EVENT
    }

    data class Performer(val performer: com.galrotro.domain.common.model.performer.Performer) : TrackingItem() {
        override val id: Long = performer.id
        /**
         * Narrows the nullable override to String, so a performer always has a name.
         */
        override val shortName: String = performer.shortName
        override val type: EntityType = EntityType.PERFORMER
    }

    data class Venue(val venue: com.galrotro.domain.common.model.venue.Venue) : TrackingItem() {
        override val id: Long = venue.id
        /**
         * Venues use their full name, which may be null.
         */
        override val shortName: String? = venue.name
        override val type: EntityType = EntityType.VENUE
    }
}
