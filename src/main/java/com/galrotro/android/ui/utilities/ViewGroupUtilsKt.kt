package com.galrotro.android.ui.utilities

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.ViewGroupCompat

import java.lang.reflect.Method

import kotlin.math.floor
import kotlin.math.max

/**
 * Cached after the first lookup; if the lookup throws, it stays null and is retried next call.
 */
private var SUPPRESS_LAYOUT_METHOD: Method? = null

/**
 *  Suppresses or re-enables layout passes on this group through the hidden
 *  ViewGroup.suppressLayout method, ignoring any failure.
 */
@Suppress("unused")
fun ViewGroup.suppressLayout(suppress: Boolean) {
    try {
        if (SUPPRESS_LAYOUT_METHOD == null) {
            SUPPRESS_LAYOUT_METHOD = ViewGroup::class.java
                .getDeclaredMethod("suppressLayout", Boolean::class.javaPrimitiveType)
        }
        SUPPRESS_LAYOUT_METHOD?.invoke(this, suppress)
    } catch (ignore: Exception) {
    }
}

/**
 * Returns how many columns at least [minColumnWidthDp] wide fit in the measured width, never less than one.
 */
@Suppress("unused")
fun ViewGroup.getDesiredColumnCount(context: Context, minColumnWidthDp: Int): Int {
    // Example: 1000 px measured at 160 px per 100 dp column gives floor(6.25) = 6 columns.
    val measuredColumnCount: Int =
        floor((measuredWidth / dpToPx(minColumnWidthDp.toFloat(), context)).toDouble()).toInt()

    // A zero width or a column wider than the group still yields one column.
    return max(measuredColumnCount, 1)
}

/**
 * Reads and writes the transition-group flag through ViewGroupCompat so it works across API
 * levels.
 */
inline var ViewGroup.isTransitionGroupCompat: Boolean
    get() = ViewGroupCompat.isTransitionGroup(this)
    set(value) {
        ViewGroupCompat.setTransitionGroup(this, value)
    }
