/*
 * Handles geofence transitions for geofences that carry a notification as a JSON payload. On ENTER
 * it schedules the stored notification as ordinary time-based work. On EXIT it cancels that
 * notification's unfinished work, using its id as the tag. Dependencies are injected again on
 * every callback, because the receiver builds no component of its own.
 */
package com.galrotro.android.localnotifications.receiver

import android.content.Context

import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.receiver.GeofenceTransitionReceiver
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.dagger.NotificationsInjector

import javax.inject.Inject

public class GeofencedNotificationsTransitionReceiver : GeofenceTransitionReceiver() {

    /**
     * The lateinit fields below stay unset until inject runs, so each callback must call inject
     * before it uses them.
     */
    @Inject
    lateinit var cancelUnfinishedNotificationsByTagController: CancelUnfinishedNotificationsByTagController

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var notificationWorkRepository: NotificationWorkRepository

    override fun onTransitionReceived(context: Context, geofenceTransition: GeofenceTransition, payload: String?) {
        inject(context)

        // ENTER schedules the stored notification and EXIT cancels its unfinished work by tag.
        // Other transitions, and geofences without a payload (not registered for a notification),
        // do nothing.
        when (geofenceTransition) {
            GeofenceTransition.ENTER -> scheduleNotification(deserialize(payload ?: return))
            GeofenceTransition.EXIT -> cancelNotification(deserialize(payload ?: return))
            else -> {}
        }
    }

    /**
     * Errors are only logged as warnings, tagged with the class's simple name. No work is
     * scheduled or cancelled.
     */
    override fun onError(context: Context, throwable: Throwable) {
        inject(context)
        logger.w(GeofencedNotificationsTransitionReceiver::class.simpleName!!, throwable.message)
    }

    /**
     * Throws ClassCastException if the main component does not implement NotificationsInjector.
     */
    private fun inject(context: Context) {
        (GalroTroDaggerUtils.getMainComponent(context) as NotificationsInjector).inject(this)
    }

    /**
     * Builds the same NotificationWorkPayload as the time-condition branch of
     * NotificationSchedulingControllerImpl, with the same group name and unique name. Entering the
     * geofence therefore queues the notification as plain time-based work. scheduleAt must be
     * non-null here too.
     */
    private fun scheduleNotification(notification: LocalNotification) {
        notificationWorkRepository.schedule(
            NotificationWorkPayload(
                groupName = notification.workGroupId,
                uniqueName = notification.id,
                sourceIdentifier = notification.sourceIdentifier,
                scheduledAt = notification.condition.scheduleAt!!,
                payload = notification
            )
        ).subscribe().dispose()
    }

    private fun cancelNotification(notification: LocalNotification) {
        // The tag is the notification's id, which is also the unique name used when its work was
        // scheduled.
        cancelUnfinishedNotificationsByTagController
            .cancelNotificationsByTag(notification.id)
            .subscribe()
            .dispose()
    }

    /**
     * The payload must be a JSON-serialized LocalNotification. Gson throws on malformed JSON, and
     * that exception escapes onTransitionReceived.
     */
    private fun deserialize(payload: String): LocalNotification {
        return GalroTroGson.standardGson.fromJson(payload, LocalNotification::class.java)
    }
}
