/*
 * A ConstraintLayout that inflates the sge_info_button layout into itself when it is built and
 * recolors itself when setTheme is called. The ViewTheme picks a theme color attribute, which is
 * resolved once and shared: the info text gets it at full opacity and the border drawable at half
 * opacity.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils

import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView

class InfoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    init {
        initializeCustomView(layoutId = R.layout.sge_info_button)
    }

    fun setTheme(value: ViewTheme) {
        val textColor = when (value) {
            ViewTheme.LIGHT -> R.attr.sgColorTextPrimary
            ViewTheme.DARK -> R.attr.sgColorTextAltPrimary
        }

        // The attribute is resolved against the info view's themed context. The same value then
        // tints the border with alpha 0x80 (128 of 255), so the border stays a fainter copy of the
        // text color in either theme.
        @ColorInt
        val resolvedTextColor = MaterialColors.getColor(findViewById<GalroTroTextView>(R.id.info), textColor)
        findViewById<GalroTroTextView>(R.id.info).setTextColor(resolvedTextColor)

        val border = findViewById<ImageView>(R.id.border)
        border.setVectorDrawable(
            drawableRes = R.drawable.sge_ic_sg_info_button,
            colorInt = ColorUtils.setAlphaComponent(resolvedTextColor, 0x80)
        )
    }
}
