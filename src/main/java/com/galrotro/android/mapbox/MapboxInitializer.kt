package com.galrotro.android.mapbox

import android.content.Context
import com.mapbox.android.telemetry.TelemetryEnabler
import com.mapbox.mapboxsdk.Mapbox

object MapboxInitializer {

    /**
     * Initializes Mapbox only if it has no access token yet.
     *
     * The crash reporter preference is written first to disable the Mapbox CrashReporter.
     */
    @JvmStatic
    fun init(appContext: Context) {
        // getAccessToken can throw before Mapbox is initialised. A failure is treated like a
        // missing token, so initialisation still happens.
        val accessToken = runCatching { Mapbox.getAccessToken() }.getOrNull()

        // Written before getInstance so the preference is already in place when Mapbox starts.
        appContext
            .getSharedPreferences("MapboxCrashReporterPrefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("mapbox.crash.enable", false)
            .apply()

        // A non-null token means Mapbox is already set up, which makes repeated calls harmless.
        if (accessToken == null) {
            Mapbox.getInstance(appContext.applicationContext, appContext.getString(R.string.sg_mapbox_access_token))
            TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED)
        }
    }
}
