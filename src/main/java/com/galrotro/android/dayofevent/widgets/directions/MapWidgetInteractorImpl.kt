/*
 * Looks up a route from the current location to a destination using either Mapbox directions or a
 * Google directions API, and returns it as a MapRoute in a Maybe. getRoute picks the source and
 * bounds the whole lookup to five seconds. Each source completes empty when either point is
 * missing.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController.Companion.toDirectionsCriteria
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapWidgetInteractorImpl(
    private val googleMapsDirectionsApi: GoogleMapsDirectionsApi
) : MapWidgetInteractor {

    /**
     * The timeout covers both sources. If it passes first, the Maybe fails with a TimeoutException
     * and the pending request is disposed.
     */
    override fun getRoute(
        source: MapWidgetInteractor.Source,
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> = when (source) {
        MapWidgetInteractor.Source.MAPBOX -> getRouteFromMapbox(context, transitType, currentLocation, destination)
        MapWidgetInteractor.Source.GOOGLE -> getRouteFromGoogle(currentLocation, destination)
    }.timeout(5, TimeUnit.SECONDS)

    private fun getRouteFromMapbox(
        context: Context, transitType: TransitType, currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> = Maybe.create<MapRoute> { emitter ->
        if (currentLocation != null && destination != null) {
            // The transit type must map to a Mapbox profile. If it maps to null, the Maybe fails
            // before any request is made.
            val mapboxDirectionsType = transitType.toDirectionsCriteria()

            if (mapboxDirectionsType == null) {
                emitter.tryOnError(IllegalArgumentException("Can only pass CAR or WALKING here"))
                return@create
            }

            // The access token must already be set on the Mapbox singleton. Otherwise !! throws
            // inside create, and the Maybe fails with that error.
            val navigation = NavigationRoute.builder(context)
                .accessToken(Mapbox.getAccessToken()!!)
                .origin(currentLocation)
                .destination(destination)
                .profile(mapboxDirectionsType)
                .build()

            // Disposing the Maybe, for example on timeout, cancels the HTTP call that is in
            // flight.
            emitter.setCancellable {
                navigation.cancelCall()
            }

            navigation.getRoute(object : Callback<DirectionsResponse> {
                override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                    val body = response.body()
                    // A missing body or an empty route list fails the Maybe instead of completing
                    // it empty.
                    if (body == null || body.routes().isEmpty()) {
                        emitter.tryOnError(IllegalStateException("No route found"))
                    } else {
                        val routes = body.routes()
                        routes.let {
                            // The list is sorted in place by duration, so the shortest trip is
                            // emitted. A null duration sorts ahead of any value.
                            it.sortBy { route -> route.duration() }
                        }

                        val route = routes.first()

                        emitter.onSuccess(MapRoute.Mapbox(route))
                    }
                }

                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    emitter.tryOnError(t)
                }
            })
        } else {
            emitter.onComplete()
        }
    }

    private fun getRouteFromGoogle(currentLocation: Point?, destination: Point?) =
        if (currentLocation != null && destination != null) {
            googleMapsDirectionsApi.getDirections(
                currentLocation.latitude(), currentLocation.longitude(),
                destination.latitude(), destination.longitude()
            ).map {
                // The cast widens each element so that both sources share the Maybe<MapRoute>
                // type.
                MapRoute.Google(it) as MapRoute
            }
        } else {
            Maybe.empty<MapRoute>()
        }
}
