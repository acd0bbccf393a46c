/*
 * Holds one multiplier constant, 1f, visible only within this module.
 */
package com.galrotro.android.ui.animation.transitions

internal object Constants {
    const val DEBUG_MULTIPLIER = 1f
}
