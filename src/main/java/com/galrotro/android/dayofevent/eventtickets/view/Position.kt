/*
 * Maps a row's Position in its card to a ripple drawable whose mask matches the card's corner
 * rounding, so the touch highlight keeps the row's shape.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.Drawable

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.ui.utilities.DrawableUtil

internal fun Position.toRipple(context: Context): Drawable {
    // TOP rounds only the top corners, BOTTOM only the bottom ones, ONLY all four and MIDDLE none.
    val totalDrawable = when (this) {
        Position.ONLY -> R.drawable.sg_rounded_mask_all_corners
        Position.TOP -> R.drawable.sg_rounded_mask_top_corners
        Position.MIDDLE -> R.drawable.sg_not_rounded_mask
        Position.BOTTOM -> R.drawable.sg_rounded_mask_bottom_corners
    }

    return DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
        context,
        R.attr.sgColorRippleHighlight,
        totalDrawable,
    )
}

/**
 * Where a row sits in its card: alone, first, in between or last.
 */
enum class Position {
    ONLY,
    TOP,
    MIDDLE,
    BOTTOM,
}
