package com.galrotro.android.geofencing.dagger

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker

/**
 * Field injection for the geofencing classes that the platform creates itself.
 */
interface GeofencingInjector {
    /**
     * The platform creates workers and receivers itself, so these cannot take constructor
     * injection. Their fields are filled after creation.
     */
    fun inject(worker: GeofenceRegistrationWorker)

    fun inject(receiver: DeviceRebootReceiver)

    companion object {
        // The key the main component is looked up by. The !! holds because a named interface
        // always has a canonical name.
        val COMPONENT_NAME: String = GeofencingInjector::class.java.canonicalName!!
    }
}

/**
 * The main component, which implements [GeofencingInjector].
 */
fun Context.geofencingInjector(): GeofencingInjector =
    GalroTroDaggerUtils.getMainComponent(this, GeofencingInjector.COMPONENT_NAME)
