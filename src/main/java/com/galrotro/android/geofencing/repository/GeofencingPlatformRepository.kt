/*
 * Registers and removes geofences through the Play services geofencing client and exposes each
 * call as an RxJava Completable. upsert turns the app's Geofence into a platform geofence. It also
 * builds a PendingIntent aimed at GeofenceTransitionLocalBroadcastRelay that carries the
 * geofence's JSON document. remove cancels a geofence by the same id that upsert used as its
 * request id.
 */
package com.galrotro.android.geofencing.repository

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.Geofence as PlatformGeofence
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.task.rx.toCompletable
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named
import kotlin.collections.listOf

internal interface GeofencingPlatformRepository {
    fun upsert(geofence: Geofence): Completable

    fun remove(geofenceId: String): Completable

    class Impl @Inject constructor(
        private val application: Application,
        private val geofencingClient: GeofencingClient,
        private val rxSchedulerFactory: RxSchedulerFactory2,
        @Named("geofencing_counting_repository") private val countingRepository: CountingRepository,
        private val logger: Logger
    ) : GeofencingPlatformRepository {

        /**
         * The request is built when upsert is called. Expiration is the time left until
         * expiresAtMillis, clamped at zero: now + 60000 gives 60000 ms, a past time gives 0, and
         * null gives NEVER_EXPIRE. INITIAL_TRIGGER_ENTER fires an enter event if the device is
         * already inside when the geofence is added.
         */
        override fun upsert(geofence: Geofence): Completable {
            // Dwell is only requested when a loitering delay is set, since the delay is what
            // defines dwelling; without one, only enter and exit are reported.
            val transitionTypes: Int = geofence.loiteringDelayMillis?.let {
                PlatformGeofence.GEOFENCE_TRANSITION_ENTER or PlatformGeofence.GEOFENCE_TRANSITION_EXIT or PlatformGeofence.GEOFENCE_TRANSITION_DWELL
            } ?: PlatformGeofence.GEOFENCE_TRANSITION_ENTER or PlatformGeofence.GEOFENCE_TRANSITION_EXIT

            // Each PendingIntent gets a fresh request code from the counting repository.
            // PendingIntents with the same component and request code are treated as one, and
            // FLAG_UPDATE_CURRENT would then overwrite one geofence's JSON extra with another's.
            // FLAG_MUTABLE lets the platform add the transition details to the intent. Failures
            // are logged and still passed downstream.
            @Suppress("DEPRECATION")
            return geofencingClient.addGeofences(
                    GeofencingRequest.Builder()
                        .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                        .addGeofence(
                            PlatformGeofence.Builder()
                                .setRequestId(geofence.id)
                                .setCircularRegion(
                                    geofence.latitude,
                                    geofence.longitude,
                                    geofence.radius.toFloat()
                                )
                                // Delays too long to fit in an Int are not expected
                                .apply { geofence.loiteringDelayMillis?.let { setLoiteringDelay(it.toInt()) } }
                                .setNotificationResponsiveness(geofence.responsivenessMillis.toInt())
                                .setTransitionTypes(transitionTypes)
                                .setExpirationDuration(geofence.expiresAtMillis?.let { (it - System.currentTimeMillis()).coerceAtLeast(0L) }
                                    ?: PlatformGeofence.NEVER_EXPIRE)
                                .build()
                        )
                        .build(),
                    PendingIntent.getBroadcast(
                        application,
                        countingRepository.getAndIncrement(),
                        Intent(application, GeofenceTransitionLocalBroadcastRelay::class.java).apply {
                            putExtra(
                                "geofencing_pending_intent_data",
                                geofence.jsonDocument
                            )
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                )
                .toCompletable()
                .doOnError { throwable -> logger.e("GeofencingPlatformRepo", throwable.message, throwable) }
                .subscribeOn(rxSchedulerFactory.io())
        }

        /**
         * Removes by request id, which upsert set to geofence.id.
         */
        override fun remove(geofenceId: String): Completable =
            geofencingClient.removeGeofences(listOf(geofenceId))
                .toCompletable()
    }
}
