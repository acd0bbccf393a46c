package com.galrotro.domain.view.extensions

import android.widget.Button
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/** Tints the button's background with the color resolved from [colorAttr].
 * The background is mutated first so other instances sharing it are not recolored. */
fun Button.backgroundTintAttr(@AttrRes colorAttr: Int) {
    // The color is resolved from this button's theme, so the same attribute can give different
    // colors under different themes.
    background.withTint(MaterialColors.getColor(this, colorAttr))
}
