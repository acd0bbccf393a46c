package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.ui.R

/**
 * Resolves the primary text color attribute for the theme; throws with the given message if the
 * attribute is missing.
 */
fun ViewTheme.toDefaultTextColors(context: Context) = MaterialColors.getColor(
    context,
    when (this) {
        ViewTheme.LIGHT -> R.attr.sgColorTextPrimary
        ViewTheme.DARK -> R.attr.sgColorTextAltPrimary
    },
    "attr not available in theme"
)

/**
 * Whether a view sits on a light or a dark background.
 */
enum class ViewTheme {
    LIGHT,
    DARK,
}
