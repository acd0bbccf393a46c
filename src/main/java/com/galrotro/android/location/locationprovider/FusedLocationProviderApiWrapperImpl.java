/*
 * Wraps a Google Play services client that is set up with the location API, and passes
 * last-location and location-settings queries through it. The constructor builds the client and
 * starts connecting at once without waiting. Callers can use blockingConnect to wait for that
 * connection before calling getLastLocation or checkLocationSettings, since all of these use the
 * same single client.
 */
package com.galrotro.android.location.locationprovider;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.concurrent.TimeUnit;

/**
 * Wrapper around {@link com.google.android.gms.location.FusedLocationProviderApi}
 */
public class FusedLocationProviderApiWrapperImpl implements FusedLocationProviderApiWrapper {

    private final GoogleApiClient googleApiClient;

    public FusedLocationProviderApiWrapperImpl(Context context) {
        // Building from the application context stops this long-lived client from holding on to a
        // shorter-lived context such as an activity.
        googleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
                .addApi(LocationServices.API)
                .build();

        // stay connected
        googleApiClient.connect();
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        // Waits at most the given timeout, then returns a ConnectionResult that reports success or
        // the reason the connection failed.
        return googleApiClient.blockingConnect(timeout, unit);
    }

    @Override
    public Location getLastLocation() {
        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
        return LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest);
    }
}
