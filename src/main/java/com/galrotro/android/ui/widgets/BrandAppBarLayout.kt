/*
 * An app bar that inflates its own layout into itself, paints the background with the theme's
 * sgColorBackgroundPrimary, and gives access to the BrandToolbar inside that layout.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R

class BrandAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HalfOutlineAppBarLayout(context, attrs) {

    val toolbar: BrandToolbar by lazy {
        // The lookup runs on first access and is then cached. The layout must hold a BrandToolbar
        // with this id, or the cast throws.
        findViewById<View>(R.id.toolbar) as BrandToolbar
    }

    init {
        inflate(context, R.layout.sg_brand_app_bar, this)
        setBackgroundColor(MaterialColors.getColor(this, R.attr.sgColorBackgroundPrimary))
    }
}
