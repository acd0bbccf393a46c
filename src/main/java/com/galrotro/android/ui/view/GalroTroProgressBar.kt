/*
 * A ProgressBar that reads a tint color from styled attributes when it is built and applies it to
 * its indeterminate drawable. Every constructor hands its attrs and default style arguments to
 * initialize. When the attribute is unset, initialize falls back to the sg_brand_primary color
 * resource. setIndeterminateTint can change the color later and does nothing when no indeterminate
 * drawable exists.
 */
package com.galrotro.android.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.R

open class GalroTroProgressBar : ProgressBar {

    constructor(context: Context) : super(context) {
        // With no attrs, the lookup uses only theme and default-style values, and otherwise the
        // fallback color.
        initialize(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs, defStyleAttr, 0)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(attrs, defStyleAttr, defStyleRes)
    }

    private fun initialize(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SgGalroTroProgressBar, defStyleAttr, defStyleRes)

        setIndeterminateTint(
            typedArray.getColor(
                R.styleable.SgGalroTroProgressBar_sgIndeterminateTint,
                ContextCompat.getColor(context, R.color.sg_brand_primary)
            )
        )
    }

    /**
     * @param color The color used to tint the indeterminate drawable, if there is one
     */
    fun setIndeterminateTint(@ColorInt color: Int) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the given color.
        indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
