/*
 * Turns a queued geofenced local notification into a registered geofence. doWork reads the
 * notification's JSON from the input data, injects its controller and builds a GeofenceRequest
 * from the condition's radius and coordinates. It registers the geofence and blocks until done.
 * The raw JSON and the work request's tags travel with the geofence. Any condition that is not
 * geofenced makes the work fail.
 */
package com.galrotro.android.localnotifications.worker.geofence_notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.logic.GeofenceAddController
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeofencedNotificationWorker(
    private val context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    companion object {
        const val GEOFENCED_NOTIFICATION_WORKER_PAYLOAD_KEY = "geofenced_notification_worker_payload"

        /**
         * One minute expressed in milliseconds, which is 60000.
         */
        val RESPONSIVENESS_MILLIS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
    }

    @Inject
    lateinit var geofenceAddController: GeofenceAddController

    override fun doWork(): Result {
        val payloadString = params.inputData.getString(GEOFENCED_NOTIFICATION_WORKER_PAYLOAD_KEY)
        // The raw string is kept as well as the parsed object, because it is stored unchanged as
        // the geofence's jsonDocument.
        val payload = GalroTroGson.standardGson.fromJson(payloadString, LocalNotification::class.java)

        (GalroTroDaggerUtils.getMainComponent(context) as NotificationsInjector).inject(this)

        // Injection has to happen before this point, because geofenceAddController is only read
        // further down.
        val geofence = when(val condition = payload.condition) {
            is LocalNotification.Condition.GeofencedExactTime -> {
                // With an exact time there is no delivery deadline, so the geofence gets no expiry.
                GeofenceRequest(
                    radius = condition.radius,
                    latitude = condition.latitude,
                    longitude = condition.longitude,
                    tags = params.tags,
                    expiresAt = null,
                    jsonDocument = payloadString,
                    loiteringDelayMillis = null,
                    responsivenessMillis = RESPONSIVENESS_MILLIS
                )
            }
            is LocalNotification.Condition.GeofencedTimeWindow -> {
                // Unlike the exact-time case, the geofence expires at the window's deliverBy, so
                // it stops being monitored once delivery would be too late.
                GeofenceRequest(
                    radius = condition.radius,
                    latitude = condition.latitude,
                    longitude = condition.longitude,
                    tags = params.tags,
                    expiresAt = condition.deliverBy,
                    jsonDocument = payloadString,
                    loiteringDelayMillis = null,
                    responsivenessMillis = RESPONSIVENESS_MILLIS
                )
            }
            else -> {
                // Only the two geofenced condition types can be turned into a geofence, so other
                // conditions fail without retrying.
                return Result.failure()
            }
        }

        // A non-null value is treated as the error. The timeout makes blockingGet throw instead of
        // blocking the worker thread indefinitely.
        val error = geofenceAddController.addGeofence(geofence).timeout(10, TimeUnit.SECONDS).blockingGet()
        if (error != null) {
            // The error propagates out of doWork instead of being turned into a Result.
            throw error
        }

        return Result.success()
    }

}
