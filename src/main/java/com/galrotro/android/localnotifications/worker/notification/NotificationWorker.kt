/*
 * Posts a local notification described by a LocalNotification JSON payload. doWork parses the
 * payload and injects its dependencies. It makes sure the notification channel exists, then
 * removes any geofences tagged with the notification's id. It posts the notification only if the
 * condition's delivery deadline has not passed. The notification id comes from a counting
 * repository. buildNotification opens the payload URL when tapped and can load a large image
 * synchronously through Picasso.
 */
package com.galrotro.android.localnotifications.worker.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import com.sebchlan.picassocompat.PicassoBridge
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class NotificationWorker(
    private val context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    companion object {
        const val NOTIFICATION_WORKER_PAYLOAD_KEY = "notification_worker_payload"
    }

    @Inject
    @Named("notifications_counting_repository")
    lateinit var countingRepository: CountingRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var geofenceRemovalController: GeofenceRemovalController

    override fun doWork(): Result {
        val payloadString = params.inputData.getString(NOTIFICATION_WORKER_PAYLOAD_KEY)
        val payload = GalroTroGson.standardGson.fromJson(payloadString, LocalNotification::class.java)

        (GalroTroDaggerUtils.getMainComponent(context) as NotificationsInjector).inject(this)

        // On Android O and later the channel must exist before notify is called, otherwise the
        // notification is not shown.
        createNotificationChannelIfNecessary(payload)

        // This runs before the expiry check, so geofences tagged with this id are cleared even
        // when the notification ends up being skipped.
        geofenceRemovalController.removeGeofencesByTag(payload.id).blockingGet()

        // Only the time-window conditions carry a deadline. A null result means the notification
        // is always delivered.
        val expiryDate = when(val condition = payload.condition) {
            is LocalNotification.Condition.GeofencedTimeWindow -> condition.deliverBy
            is LocalNotification.Condition.TimeWindow -> condition.deliverBy
            else -> null
        }
        // For example, if deliverBy is 10:00 and the worker runs at 10:05, expiryDate is before
        // now and nothing is posted. The work still reports success, so it is not retried.
        if (expiryDate == null || expiryDate >= Date()) {
            NotificationManagerCompat
                .from(context)
                .notify(countingRepository.getAndIncrement(), buildNotification(payload))
        }

        return Result.success()
    }

    @Suppress("DEPRECATION")
    private fun buildNotification(data: LocalNotification): Notification {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
        // An activity started from a non-activity context needs NEW_TASK. CLEAR_TASK clears any
        // existing task before the activity starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val notificationBuilder = NotificationCompat.Builder(context, data.channelId)
            .setSmallIcon(data.icon)
            .setContentTitle(data.channelName)
            .setContentText(data.body)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)

        // Picasso's get() loads the image synchronously. That is allowed here because doWork runs
        // on a background thread.
        val picasso = PicassoBridge.init(context)


        // Only the Standard style is handled. Any other style gets no large icon.
        when (val style = data.style) {
            is LocalNotification.PresentationStyle.Standard -> {
                try {
                    style.largeImagePath?.let { imagePath ->
                        val bitmap: Bitmap = picasso.load(imagePath).get()
                        notificationBuilder.setLargeIcon(bitmap)
                    }
                } catch (e: Throwable) {
                    // A failed image load is only logged, and the notification is still built
                    // without the large icon.
                    logger.e(this::class.java.simpleName, e.message, e)
                }
            }
        }

        return notificationBuilder.build()
    }

    private fun createNotificationChannelIfNecessary(notification: LocalNotification) {
        // Notification channels only exist from API 26 onward.
        if (SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val mNotificationManager = context.getSystemService(NotificationManager::class.java)

        // An existing channel is left untouched, so it keeps the name, importance, group and
        // vibration setting it was first created with.
        val existingChannelWithId = mNotificationManager.getNotificationChannel(notification.channelId)
        if (existingChannelWithId != null) {
            return
        }

        val channel = NotificationChannel(
            notification.channelId,
            notification.channelName,
            mapImportance(notification.importance)
        )

        channel.group = notification.channelGroupId
        channel.enableVibration(notification.vibrate)

        mNotificationManager.createNotificationChannel(channel)
    }

    /**
     * The constants are only used after the API 26 check in createNotificationChannelIfNecessary.
     * The when covers all three Importance values, so it needs no else branch.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun mapImportance(importance: LocalNotification.Importance): Int {
        return when (importance) {
            LocalNotification.Importance.High -> NotificationManager.IMPORTANCE_HIGH
            LocalNotification.Importance.Default -> NotificationManager.IMPORTANCE_DEFAULT
            LocalNotification.Importance.Low -> NotificationManager.IMPORTANCE_LOW
        }
    }

}
