package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

abstract class GeofenceTransitionReceiver : BroadcastReceiver() {
    abstract fun onTransitionReceived(
        context: Context,
        geofenceTransition: GeofenceTransition,
        payload: String?
    )

    abstract fun onError(
        context: Context,
        throwable: Throwable
    )

    /**
     * Null context or intent returns silently, with no callback.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        if (intent == null) {
            return
        }

        val event = GeofencingEvent.fromIntent(intent) ?: return

        // Errors go to onError with the platform code and no transition is reported.
        if (event.hasError()) {
            onError(context, GeofenceException(event.errorCode))
            return
        }

        // Transition codes outside enter, exit and dwell come through as UNKNOWN_TRANSITION.
        val geofenceTransition = GeofenceTransition.fromPlatform(event.geofenceTransition)

        onTransitionReceived(
            context = context,
            geofenceTransition = geofenceTransition,
            payload = intent.extras?.getString("geofencing_pending_intent_data")
        )
    }

    /**
     * Carries the platform geofencing error code; it has no message.
     */
    class GeofenceException(
        val code: Int
    ) : RuntimeException()

    enum class GeofenceTransition(val value: Int) {
        /**
         * Triggered when you enter a geofenced area.
         */
        ENTER(Geofence.GEOFENCE_TRANSITION_ENTER),

        /**
         * Triggered when you exit a geofenced area.
         */
        EXIT(Geofence.GEOFENCE_TRANSITION_EXIT),

        /**
         * Triggered  when you are already in a geofenced area and the mobile device detects that
         * you aren't moving, which usually indicates that the user is still in the geofenced
         * area (i.e. didn't exit the geofence).
         *
         * <p>This transition is not always triggered, depending on the mobile device state. In
         * addition, there may be a delay between the physical transition and when the dwelling
         * transition is triggered, which depends on specific conditions.
         */
        DWELL(Geofence.GEOFENCE_TRANSITION_DWELL),

        /**
         * Trigger is not supported
         */
        UNKNOWN_TRANSITION(-1);

        companion object {
            @Suppress("CodeBlock2Expr")
            fun fromPlatform(code: Int): GeofenceTransition {
                return when (code) {
                    ENTER.value -> ENTER
                    EXIT.value -> EXIT
                    DWELL.value -> DWELL
                    else -> {
                        UNKNOWN_TRANSITION
                    }
                }
            }
        }
    }
}
