/*
 * Describes a failed attempt to track or untrack an event, performer or venue, and builds the
 * message shown to the user. One variant takes its id, type and name from a TrackingItem; the
 * other is given them directly. Both carry the intended action and an optional success action.
 * getGeneralTrackingErrorMessage chooses among the string resources using only trackIntention,
 * name and type.
 */
package com.galrotro.android.dayofevent.tracking

import android.content.Context
import com.galrotro.java.tracker.TrackerAction

sealed class TrackingError {
    abstract val id: Long
    abstract val type: EntityType
    abstract val name: String?
    abstract val trackIntention: Boolean
    abstract val successAction: TrackerAction?

    data class TrackingItemError(
        val trackingItem: TrackingItem,
        override val trackIntention: Boolean,
        override val successAction: TrackerAction?
    ) : TrackingError() {
        override val type: EntityType = trackingItem.type
        override val name: String? = trackingItem.shortName
        override val id: Long = trackingItem.id
    }

    /**
     * Used when the id, type and name are at hand without a TrackingItem.
     */
    data class TrackingIdError(
        override val id: Long,
        override val type: EntityType,
        override val name: String?,
        override val trackIntention: Boolean,
        override val successAction: TrackerAction?
    ) : TrackingError()

    fun getGeneralTrackingErrorMessage(context: Context): String {
        /**
         * Copying the abstract properties into locals lets shortName be smart-cast to non-null
         * inside the branches.
         */
        val type = type
        val shortName = name

        /**
         * trackIntention true selects the "track" strings and false the "untrack" strings; for
         * example, false with a null name and VENUE gives sg_untrack_venue_error.
         */
        return when {
            trackIntention -> {
                // A non-null name wins over the type and is passed as the format argument.
                if (shortName != null) {
                    context.getString(R.string.sg_track_error_with_name, shortName)
                } else {
                    // This when is an expression and must be exhaustive, so a new EntityType
                    // constant fails to compile until it gets a message here.
                    when (type) {
                        EntityType.EVENT -> context.getString(R.string.sg_track_event_error)
                        EntityType.PERFORMER -> context.getString(R.string.sg_track_performer_error)
                        EntityType.VENUE -> context.getString(R.string.sg_track_venue_error)
                    }
                }
            }
            else -> {
                if (shortName != null) {
                    context.getString(R.string.sg_untrack_error_with_name, shortName)
                } else {
                    when (type) {
                        EntityType.EVENT -> context.getString(R.string.sg_untrack_event_error)
                        EntityType.PERFORMER -> context.getString(R.string.sg_untrack_performer_error)
                        EntityType.VENUE -> context.getString(R.string.sg_untrack_venue_error)
                    }
                }
            }
        }
    }
}
