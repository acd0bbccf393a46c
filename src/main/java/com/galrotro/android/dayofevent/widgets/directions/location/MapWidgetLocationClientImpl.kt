/*
 * Gives callers the device's last known location as a Maybe, fed from the fused location provider.
 * bind must run first, then permissionGranted asks the provider once and pushes a non-null result
 * into a relay; lastLocation replays the latest value or waits until one arrives.
 */
package com.galrotro.android.dayofevent.widgets.directions.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Maybe

class MapWidgetLocationClientImpl : MapWidgetLocationClient {
    /**
     * Set only in bind, so calling permissionGranted before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private val locationUpdates = BehaviorRelay.create<Location>()

    override fun bind(context: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    override fun permissionGranted() {
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // A null result is dropped, so pending lastLocation subscribers keep waiting
                    // instead of completing empty.
                    locationUpdates.accept(location)
                }
            }
    }

    override fun lastLocation(): Maybe<Location> = locationUpdates.firstElement()
}
