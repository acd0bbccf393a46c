/*
 * Prepares a notification group and schedules its work on the io scheduler. The returned
 * Completable runs in three steps, in this order: it removes unused artifacts for the group, it
 * drops notifications that are already scheduled, and it schedules each notification that remains.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

internal class IngestNotificationGroupControllerImpl @Inject constructor(
    private val filterAlreadyScheduledNotificationsController: FilterAlreadyScheduledNotificationsController,
    private val cleanupUnusedGroupArtifacts: CleanupUnusedGroupArtifacts,
    private val notificationSchedulingController: NotificationSchedulingController,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : IngestNotificationGroupController {

    override fun ingestNotificationGroup(notificationGroup: NotificationGroup): Completable {
        // andThen holds back the filter until cleanup completes. flatMapCompletable then schedules
        // all remaining notifications at once and completes when all of them have. An empty list
        // completes at once, and one scheduling error fails the whole ingestion.
        return cleanupUnusedGroupArtifacts
            .removeUnusedArtifacts(notificationGroup)
            .andThen(filterAlreadyScheduledNotificationsController.filterAlreadyScheduledNotifications(notificationGroup))
            .flatMapObservable { Observable.fromIterable(it.notifications) }
            .flatMapCompletable(notificationSchedulingController::schedule)
            .subscribeOn(rxSchedulerFactory.io())
    }
}
