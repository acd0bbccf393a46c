/*
 * Takes distance and duration from the first leg of the first route, and returns null when there
 * are no routes or that route has no legs.
 */
@file:JvmName("GoogleMapsApiKt")

package com.galrotro.android.dayofevent.widgets.directions.google

import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirections.Route.Leg.Distance
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirections.Route.Leg.Duration

fun GoogleMapsDirections.getRouteData(): Pair<Distance, Duration>? = routes
    .firstOrNull()
    ?.legs
    ?.firstOrNull()
    ?.let { it.distance to it.duration }
