package com.galrotro.android.utilities

import android.graphics.Rect

/**
 * The share of [area] that the overlap of [first] and [second] covers, from 0 to 1; 0 when they
 * don't overlap or the area is empty.
 */
fun intersectionPercentage(first: Rect, second: Rect, area: Int): Double {
    val intersection = Rect()
    if (area <= 0 || !intersection.setIntersect(first, second)) {
        return 0.0
    }
    // E.g. a 10x20 overlap inside an area of 400 gives 200 / 400 = 0.5.
    return intersection.width().toDouble() * intersection.height() / area
}
