package com.belravel.nba.mobile.geofence;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.util.DLog;

/**
 * The venue geofences of the team app. The device's geofencing service is not part of this build: init checks
 * whether geofences may be watched (asked for, and the location permission granted) and says so in the log.
 */
public final class GeofenceManager {

    private GeofenceManager() {}

    public static void init(Context context, boolean watchGeofences) {
        // Only fine location counts, so a coarse-only grant is logged as no permission.
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // A missing permission is logged even when geofences were not asked for.
        DLog.v("GeofenceManager", "venue geofences " + (watchGeofences && permitted ? "watched" : "not watched")
                + (permitted ? "" : " (no location permission)"));
    }
}
