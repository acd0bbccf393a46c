/*
 * Parses a color string to an int, or returns null when it is blank or unparseable.
 */
package com.galrotro.java.util

import android.graphics.Color

fun String?.toColorIntOrNull(): Int? {
    if (this == null || this.isBlank()) return null

    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}
