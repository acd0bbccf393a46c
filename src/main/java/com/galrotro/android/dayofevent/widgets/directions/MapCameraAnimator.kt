/*
 * Fits the map camera to a route. It takes the route's line geometry or a given fallback line,
 * turns its points into map coordinates, and animates the camera to a padded box around them.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.utilities.dpToPx

object MapCameraAnimator {

    fun bindCameraToRoute(
        context: Context, mapboxMap: MapboxMap, routeOption: Option<MapRoute>,
        fallback: LineString
    ) {
        // Only a Mapbox route with encoded geometry is used. A Google route, no route at all, or a
        // Mapbox route whose geometry is null all use the fallback line.
        val routeGeometry = when (routeOption) {
            is Some -> when (val actualRoute = routeOption.t) {
                is MapRoute.Mapbox -> actualRoute.data.geometry()?.let {
                    // The geometry string is a polyline encoded to six decimal places, so it is
                    // decoded with precision 6.
                    LineString.fromPolyline(it, Constants.PRECISION_6)
                } ?: fallback
                is MapRoute.Google -> {
                    // Google routes provide no geometry here
                    fallback
                }
            }
            is None -> {
                fallback
            }
        }

        val routeCoords =
            routeGeometry
                .coordinates()
                .asSequence()
                .filterNotNull()
                .map { coordinate -> LatLng(coordinate.latitude(), coordinate.longitude()) }
                .toList()

        // Create a new LatLngBounds object
        if (routeCoords.size > 1) {
            // With fewer than two points no box is built and the camera stays where it is. Bounds
            // that the builder rejects are ignored in the same way.
            try {
                val bounds = LatLngBounds.Builder()
                    .includes(routeCoords)
                    .build()

                // The same 50 dp margin, converted to pixels, keeps the route's end points from
                // touching the map edges.
                val mapBoundPaddingPx = 50.dpToPx(context)
                animateCameraBox(
                    mapboxMap = mapboxMap,
                    bounds = bounds,
                    animationDuration = 500,
                    paddingPx = intArrayOf(
                        mapBoundPaddingPx, mapBoundPaddingPx, mapBoundPaddingPx, mapBoundPaddingPx
                    )
                )
            } catch (e: InvalidLatLngBoundsException) {
                // not big deal
            }
        }
    }
}
