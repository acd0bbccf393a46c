/*
 * Interface over three Play services location calls, so callers depend on this type rather than on
 * the Play services client itself.
 */
package com.galrotro.android.location.locationprovider;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.concurrent.TimeUnit;

/**
 * The calls made to Play services' fused location provider.
 */
public interface FusedLocationProviderApiWrapper {

    /**
     * Takes a timeout together with its unit, for example 10 and SECONDS; the ConnectionResult
     * reports whether connecting succeeded.
     */
    ConnectionResult blockingConnect(long timeout, TimeUnit unit);

    Location getLastLocation();

    /**
     * Returns a PendingResult, so the settings answer arrives later rather than from this call.
     */
    PendingResult<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest locationSettingsRequest);
}
