package com.galrotro.android.dayofevent.widgets.directions.location

import android.content.Context
import android.location.Location
import io.reactivex.Maybe

/**
 * The device's last known location for the directions widget. bind comes first; permissionGranted
 * is called once location permission is held.
 */
interface MapWidgetLocationClient {
    fun bind(context: Context)

    fun permissionGranted()

    /**
     * Call this after bind. It returns a Maybe, so it can complete without any location.
     */
    fun lastLocation(): Maybe<Location>
}
