/*
 * Parses a color string into a color int, returning null for blank or unparseable input.
 */
package com.galrotro.domain.view.extensions

import android.graphics.Color

fun String?.toColorIntOrNull(): Int? {
    if (isNullOrBlank()) {
        return null
    }
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}
