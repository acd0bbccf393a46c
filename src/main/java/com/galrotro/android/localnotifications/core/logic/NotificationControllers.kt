/*
 * Contracts for local notifications that act on a NotificationGroup from a NotificationSource, on
 * one LocalNotification, or on a tag string. All of them return Rx types except
 * beginObservingSources.
 */
package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CancelUnfinishedNotificationsByTagController {
    fun cancelNotificationsByTag(tag: String): Completable
}

interface CleanupUnusedGroupArtifacts {
    fun removeUnusedArtifacts(notificationGroup: NotificationGroup): Completable
}

interface FilterAlreadyScheduledNotificationsController {
    /**
     * The result is again a NotificationGroup, so its workGroupId stays with the notifications
     * that remain after filtering.
     */
    fun filterAlreadyScheduledNotifications(notificationGroup: NotificationGroup): Single<NotificationGroup>
}

interface IngestNotificationGroupController {
    fun ingestNotificationGroup(notificationGroup: NotificationGroup): Completable
}

interface NotificationSchedulingController {
    fun schedule(notification: LocalNotification): Completable
}

interface NotificationSourcesObservingController {
    /**
     * Returns Unit, so callers get no completion or error signal from it, unlike the other
     * contracts here.
     */
    fun beginObservingSources()
}

/**
 * A producer of notification groups; each emitted group replaces what was scheduled for its
 * work group before.
 */
interface NotificationSource {
    val notificationsObservable: Observable<NotificationGroup>
}
