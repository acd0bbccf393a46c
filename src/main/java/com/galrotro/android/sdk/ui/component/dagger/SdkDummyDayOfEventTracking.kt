/*
 * Satisfies DayOfEventTracking without tracking anything. Both observables are empty and complete
 * without emitting, so subscribers to isTracked never receive true or false, and observeErrors
 * never reports an error.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.java.tracker.TrackerAction

import io.reactivex.Observable

class SdkDummyDayOfEventTracking : DayOfEventTracking {
    override fun isTracked(
        id: Long,
        entityType: EntityType,
    ): Observable<Boolean> =
        Observable.empty()

    override fun observeErrors(): Observable<TrackingError> =
        Observable.empty()

    /**
     * Ignores all arguments, and the success action is never invoked; untrack behaves the same
     * way.
     */
    override fun track(
        id: Long,
        name: String?,
        entityType: EntityType,
        success: TrackerAction?,
    ) {
        // no-op
    }

    override fun untrack(
        id: Long,
        name: String?,
        entityType: EntityType,
        success: TrackerAction?,
    ) {
        // no-op
    }
}
