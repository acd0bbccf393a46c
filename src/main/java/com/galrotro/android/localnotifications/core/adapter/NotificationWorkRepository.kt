/*
 * Reactive contract over scheduled background work. Tag queries return ScheduledWork lists as
 * Single, and scheduling or cancelling returns Completable.
 */
package com.galrotro.android.localnotifications.core.adapter

import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Background work that posts notifications or activates their geofences, found again by its tags.
 */
interface NotificationWorkRepository {
    fun queryUnfinishedAndSuccessfulWorkByTag(tag: String): Single<List<ScheduledWork>>

    fun queryWorkByTag(tag: String): Single<List<ScheduledWork>>

    /**
     * The two schedule overloads are chosen at compile time by payload type: notification work
     * here, geofence activation work in the next one.
     */
    fun schedule(notificationWorkPayload: NotificationWorkPayload): Completable

    fun schedule(delayedGeofenceActivationWorkPayload: DelayedGeofenceActivationWorkPayload): Completable

    /**
     * Cancels by a single work id string, the same kind of value as ScheduledWork.id.
     */
    fun cancel(workId: String): Completable
}
