package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Animates the camera so the bounds fill the map, inside paddingPx given as left, top, right,
 * bottom.
 */
fun animateCameraBox(mapboxMap: MapboxMap, bounds: LatLngBounds, animationDuration: Int, paddingPx: IntArray) {
    // paddingPx needs at least four entries, or the indexing throws. The duration is in
    // milliseconds.
    mapboxMap.animateCamera(
        CameraUpdateFactory.newLatLngBounds(bounds, paddingPx[0], paddingPx[1], paddingPx[2], paddingPx[3]),
        animationDuration
    )
}
