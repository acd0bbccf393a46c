/*
 * Removes the leftovers of a notification group. Scheduled work under the group's tag that no
 * longer matches any notification id in the group is cancelled, together with the geofences tagged
 * with that work's id.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

class CleanupUnusedGroupArtifactsImpl @Inject constructor(
    private val geofenceRemovalController: GeofenceRemovalController,
    private val notificationWorkRepository: NotificationWorkRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : CleanupUnusedGroupArtifacts {
    override fun removeUnusedArtifacts(
        notificationGroup: NotificationGroup,
    ): Completable {
        // Example: the group holds notifications a and b, one work is tagged {x, a} and another
        // {x, c}. The first work is kept because tag a matches. The second is cancelled, and its
        // geofences are removed. All cancels and removals for the stale works are merged, so they
        // run concurrently and the first error fails the Completable. If nothing is stale, it
        // completes immediately.
        return notificationWorkRepository
            .queryWorkByTag(notificationGroup.workGroupId)
            .observeOn(rxSchedulerFactory.io())
            // Filter only those work that has tags that is not in the notification group
            .map { scheduledWorks ->
                scheduledWorks.filter { work ->
                    work.tags.none { workTag -> notificationGroup.notifications.any { it.id == workTag } }
                }
            }
            .flatMapCompletable { scheduledWorks ->
                Completable.merge(
                    scheduledWorks
                        .flatMap { scheduledWork ->
                            listOf(
                                notificationWorkRepository.cancel(scheduledWork.id),
                                // Remove geofences tagged with the work id
                                geofenceRemovalController.removeGeofencesByTag(tag = scheduledWork.id)
                            )
                        }
                )
            }
    }
}
