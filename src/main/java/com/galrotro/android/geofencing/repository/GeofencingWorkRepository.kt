/*
 * Schedules a one-time WorkManager job that runs GeofenceRegistrationWorker through the
 * GalroTroWorkManager wrapper, and returns the enqueue as a Completable.
 */
package com.galrotro.android.geofencing.repository

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

interface GeofencingWorkRepository {
    fun scheduleGeofenceRegistration(): Completable

    class Impl @Inject constructor(
        private val galroTroWorkManager: GalroTroWorkManager
    ) : GeofencingWorkRepository {

        /**
         * The fixed unique name means repeated calls leave at most one pending registration job.
         * If the worker asks for a retry, the delay doubles from WorkManager's default of 30
         * seconds: 30 s, then 60 s, then 120 s, and so on.
         */
        override fun scheduleGeofenceRegistration(): Completable {
            // The work will attempt to register geofences
            return galroTroWorkManager.enqueue(
                UniqueOneTime(
                    uniqueName = GEOFENCE_REGISTRATION_UNIQUE_NAME,
                    policy = ExistingWorkPolicy.REPLACE, // replaces any registration work already queued
                    request = OneTimeWorkRequestBuilder<GeofenceRegistrationWorker>()
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                )
            )
        }
    }

    companion object {
        /**
         * This name ties all enqueues together; changing it would let old and new registration
         * jobs exist side by side.
         */
        private const val GEOFENCE_REGISTRATION_UNIQUE_NAME = "geofence_registration_work"
    }
}
