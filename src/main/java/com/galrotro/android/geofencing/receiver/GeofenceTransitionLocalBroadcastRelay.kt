package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the geofences' PendingIntents: passes each transition on, with all its extras, as a
 * broadcast that only this app's [GeofenceTransitionReceiver]s registered for [ACTION] receive.
 */
class GeofenceTransitionLocalBroadcastRelay : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without both there is nothing to send, so the call is ignored.
        if (context == null || intent == null) {
            return
        }

        // The copy keeps every extra. Clearing the component stops it from coming straight back
        // here. setPackage keeps the broadcast inside this app.
        context.sendBroadcast(
            Intent(intent)
                .setComponent(null)
                .setAction(ACTION)
                .setPackage(context.packageName)
        )
    }

    companion object {
        const val ACTION = "com.galrotro.android.geofencing.GEOFENCE_TRANSITION"
    }
}
