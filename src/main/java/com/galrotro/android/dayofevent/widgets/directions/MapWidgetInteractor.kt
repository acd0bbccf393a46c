package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.mapbox.geojson.Point
import io.reactivex.Maybe

/**
 * Finds a route between two points for one way of travel. It completes empty while either point
 * is unknown.
 */
interface MapWidgetInteractor {
    enum class Source {
        MAPBOX,
        GOOGLE,
    }

    /**
     * The context is required here even though the host's own may be null, so callers must check
     * first.
     */
    fun getRoute(
        source: Source,
        maybeContext: Context,
        transitType: TransitType,
        origin: Point?,
        destination: Point?,
    ): Maybe<MapRoute>
}
