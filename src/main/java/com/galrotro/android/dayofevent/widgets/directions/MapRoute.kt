/*
 * Wraps a Mapbox or Google directions route behind one type reporting meters and seconds, each
 * null when the source lacks it.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirections
import com.galrotro.android.dayofevent.widgets.directions.google.getRouteData
import kotlin.math.roundToLong

sealed class MapRoute {

    data class Mapbox(val data: DirectionsRoute) : MapRoute() {
        /**
         * Mapbox reports these as Doubles, and they are rounded to the nearest whole number.
         */
        override val distanceMeters: Long?
            get() = data.distance()?.roundToLong()

        override val durationSeconds: Long?
            get() = data.duration()?.roundToLong()
    }

    data class Google(val data: GoogleMapsDirections) : MapRoute() {
        /**
         * This is computed once on first access. The pair's first value is the distance and its
         * second is the duration.
         */
        private val routeData by lazy {
            data.getRouteData()
        }

        override val distanceMeters: Long?
            get() = routeData?.first?.value

        override val durationSeconds: Long?
            get() = routeData?.second?.value
    }

    abstract val distanceMeters: Long?
    abstract val durationSeconds: Long?
}
