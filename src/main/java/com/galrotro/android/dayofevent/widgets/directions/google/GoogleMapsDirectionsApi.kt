/*
 * Formats each point as "lat,lon", asks the directions service for transit routes, and turns a
 * reply with no routes into an empty Maybe.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe

/**
 * Public transit directions between two points; empty when no route was found.
 */
interface GoogleMapsDirectionsApi {
    fun getDirections(
        originLat: Double,
        originLon: Double,
        destinationLat: Double,
        destinationLon: Double,
    ): Maybe<GoogleMapsDirections>
}

internal class GoogleMapsDirectionsApiImpl(
    private val service: GoogleMapsDirectionsService,
) : GoogleMapsDirectionsApi {

    /**
     * Example: origin 40.7, -74.0 becomes the query "40.7,-74.0". The filter turns the Single into
     * a Maybe that completes empty when routes is empty, while a failed request still ends in an
     * error.
     */
    override fun getDirections(
        originLat: Double,
        originLon: Double,
        destinationLat: Double,
        destinationLon: Double,
    ): Maybe<GoogleMapsDirections> =
        service.getDirections("$originLat,$originLon", "$destinationLat,$destinationLon", MODE_TRANSIT)
            .filter { it.routes.isNotEmpty() }

    private companion object {
        const val MODE_TRANSIT = "transit"
    }
}
