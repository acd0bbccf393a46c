package com.galrotro.android.localnotifications.dagger

import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker

/**
 * Field injection for the local notification workers and receiver, which the platform creates.
 */
interface NotificationsInjector {
    /**
     * The platform creates these without injection; call this before using their fields.
     */
    fun inject(worker: NotificationWorker)

    fun inject(worker: GeofencedNotificationWorker)

    fun inject(receiver: GeofencedNotificationsTransitionReceiver)
}
