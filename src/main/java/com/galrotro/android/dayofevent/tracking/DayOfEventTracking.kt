package com.galrotro.android.dayofevent.tracking

import com.galrotro.java.tracker.TrackerAction
import io.reactivex.Observable

/**
 * Tracking of events, performers and venues from the day-of-event screens.
 */
interface DayOfEventTracking {
    /**
     * A lookup is keyed by id and entity type together.
     */
    fun isTracked(id: Long, entityType: EntityType): Observable<Boolean>

    /** Failed track and untrack requests */
    fun observeErrors(): Observable<TrackingError>

    /**
     * success may be null, and a failed request shows up on observeErrors instead.
     */
    fun track(id: Long, name: String?, entityType: EntityType, success: TrackerAction?)

    fun untrack(id: Long, name: String?, entityType: EntityType, success: TrackerAction?)
}
