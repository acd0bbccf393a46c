/*
 * Listens for the boot-completed broadcast and asks the work repository to schedule geofence
 * registration.
 */
package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrotro.android.geofencing.dagger.geofencingInjector
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import javax.inject.Inject

class DeviceRebootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var geofenceWorkRepository: GeofencingWorkRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Injection runs only for the boot action, so geofenceWorkRepository is still unset
            // for any other intent and must only be read inside this branch.
            context.geofencingInjector().inject(this)

            geofenceWorkRepository
                .scheduleGeofenceRegistration()
                .subscribe()
                .dispose()
        }
    }
}
