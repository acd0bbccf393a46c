package com.galrotro.domain.view.extensions

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Re-applies the uniform auto-size configuration of this TextView, falling back to
 * 12sp / 112sp when the minimum or maximum size is unset.
 */
fun TextView.forceAutoSizeCalculation() {
    // Only uniform auto-size is reconfigured; other auto-size types are left unchanged.
    if (TextViewCompat.getAutoSizeTextType(this) != TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) return

    var minTextSize = TextViewCompat.getAutoSizeMinTextSize(this)
    var maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(this)
    // The granularity is forced to at least 1 so the setter accepts it.
    val stepGranularity =
        TextViewCompat.getAutoSizeStepGranularity(this).coerceAtLeast(1)

    // A negative size means unset, so the 12sp fallback is used.
    if (minTextSize < 0) {
        minTextSize = 12.spToPx(context)
    }

    if (maxTextSize < 0) {
        maxTextSize = 112.spToPx(context)
    }

    // All sizes are already in pixels, hence COMPLEX_UNIT_PX.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        minTextSize,
        maxTextSize,
        stepGranularity,
        TypedValue.COMPLEX_UNIT_PX,
    )
}
