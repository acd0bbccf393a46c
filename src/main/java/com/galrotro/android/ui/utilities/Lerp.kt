package com.galrotro.android.ui.utilities

import com.galrotro.android.ui.animation.AnimationUtils

/**
 * The value [fraction] of the way from [start] to [end]; 0 gives start and 1 gives end.
 */
fun lerp(fraction: Float, start: Float, end: Float): Float = AnimationUtils.lerp(start, end, fraction)

/**
 * As [lerp] for whole numbers; the result is truncated toward zero.
 */
fun lerp(fraction: Float, start: Int, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
