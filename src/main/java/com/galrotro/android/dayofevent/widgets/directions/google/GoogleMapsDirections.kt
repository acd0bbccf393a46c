/*
 * Models a directions response as routes holding legs, where each leg carries a distance and a
 * duration, each as display text plus a numeric value.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

data class GoogleMapsDirections(
    val routes: List<Route>
) {
    data class Route(
        val legs: List<Leg>
    ) {
        data class Leg(
            val distance: Distance,
            val duration: Duration
        ) {
            data class Duration(
                val text: String,
                val value: Long
            )

            data class Distance(
                val text: String,
                val value: Long
            )
        }
    }
}
