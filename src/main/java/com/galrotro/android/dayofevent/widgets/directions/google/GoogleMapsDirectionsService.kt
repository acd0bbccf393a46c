/*
 * Retrofit builds a GET request with origin, destination and mode as query parameters, and parses
 * the JSON reply into GoogleMapsDirections.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Google Maps directions endpoint. Points are "lat,lon".
 */
interface GoogleMapsDirectionsService {
    /**
     * The leading slash makes this path replace any path in the base URL, so only its scheme and
     * host are kept.
     */
    @GET("/maps/api/directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String,
    ): Single<GoogleMapsDirections>
}
