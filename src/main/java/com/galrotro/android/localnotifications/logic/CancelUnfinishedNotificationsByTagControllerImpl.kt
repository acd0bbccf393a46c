/*
 * Cancels every scheduled work carrying a given tag and, alongside that, removes the geofences
 * under the same tag. The returned Completable finishes only when both sides have finished.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

class CancelUnfinishedNotificationsByTagControllerImpl @Inject constructor(
    private val geofenceRemovalController: GeofenceRemovalController,
    private val notificationWorkRepository: NotificationWorkRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : CancelUnfinishedNotificationsByTagController {
    override fun cancelNotificationsByTag(
        tag: String
    ): Completable {
        // The query result is handled on the io scheduler, and all cancel Completables are merged
        // so they run concurrently. An empty result completes the work side at once. Because of
        // mergeWith, the geofence removal runs at the same time, and an error from either side
        // fails the whole result.
        return notificationWorkRepository.queryWorkByTag(tag)
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { scheduledWorks ->
                Completable.merge(scheduledWorks.map { notificationWorkRepository.cancel(it.id) })
            }
            .mergeWith(geofenceRemovalController.removeGeofencesByTag(tag))
    }
}
