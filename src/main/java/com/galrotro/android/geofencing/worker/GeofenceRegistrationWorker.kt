/*
 * Runs geofence registration as a WorkManager job: it injects its dependencies, blocks until the
 * controller's registration call completes, and returns retry when that call emits a value, which
 * is first passed to the crash reporter.
 */
package com.galrotro.android.geofencing.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.geofencing.dagger.geofencingInjector
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import javax.inject.Inject

public class GeofenceRegistrationWorker(
  private val context: Context,
  params: WorkerParameters
) : Worker(context, params) {

  @Inject lateinit var crashReporter: CrashReporter
  @Inject lateinit var geofenceRegistrationController: GeofenceRegistrationController

  override fun doWork(): Result {
    // Fields are injected here rather than in the constructor, so neither lateinit property may be
    // read before this call.
    context.geofencingInjector().inject(this)
    geofenceRegistrationController.registerGeofences()
      .blockingGet()
      ?.let {
        crashReporter.failsafe(it)
        return Result.retry()
      }
    return Result.success()
  }
}
