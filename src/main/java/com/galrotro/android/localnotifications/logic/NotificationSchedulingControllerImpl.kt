/*
 * Turns a LocalNotification into a work payload and hands it to NotificationWorkRepository. The
 * payload type depends on the notification's condition: geofenced conditions get delayed geofence
 * activation work, and plain time conditions get ordinary notification work. Both kinds use the
 * same group name, unique name, source identifier and scheduled time.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload

import io.reactivex.Completable

import javax.inject.Inject

internal class NotificationSchedulingControllerImpl @Inject constructor(
    private val notificationWorkRepository: NotificationWorkRepository
) : NotificationSchedulingController {

    /**
     * The when has no else branch and is used as an expression. A new Condition subtype therefore
     * fails to compile until it gets a branch here.
     */
    override fun schedule(notification: LocalNotification): Completable {
        return when (val condition = notification.condition) {
            is LocalNotification.Condition.GeofencedTimeWindow,
            is LocalNotification.Condition.GeofencedExactTime -> notificationWorkRepository.schedule(
                DelayedGeofenceActivationWorkPayload(
                    groupName = notification.workGroupId,
                    uniqueName = notification.id,
                    sourceIdentifier = notification.sourceIdentifier,
                    scheduledAt = condition.scheduleAt!!,
                    payload = notification
                )
            )

            is LocalNotification.Condition.TimeWindow,
            is LocalNotification.Condition.ExactTime -> notificationWorkRepository.schedule(
                NotificationWorkPayload(
                    groupName = notification.workGroupId,
                    uniqueName = notification.id,
                    sourceIdentifier = notification.sourceIdentifier,
                    scheduledAt = condition.scheduleAt!!,
                    payload = notification
                )
            )
        }
    }
}
