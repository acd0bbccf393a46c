/*
 * Text view for carousel cells that centers its text and, after its first layout, wraps its height
 * and fills its parent's width. setData maps each Style to a font size, a theme text color and a
 * font through setTextStyle, then sets the text, so all three style properties change together on
 * each call.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.ui.widgets.GalroTroTextView

class CarouselCellTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0,
) : GalroTroTextView(context, null, 0) {

    init {
        gravity = Gravity.CENTER
        // doOnLayout waits until the view has been laid out, when the parent has already assigned
        // layoutParams; in init those params are not yet attached.
        doOnLayout {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    enum class Style {
        GATE,
        SECTION,
        DEFAULT
    }

    data class Model(val style: Style, val text: String)

    fun setData(model: Model) {
        when (model.style) {
            Style.GATE -> setTextStyle(
                fontSize = 15f,
                color = R.attr.sgColorTextTertiary,
                fontPath = R.font.sg_family_roboto_bold
            )
            Style.SECTION -> setTextStyle(
                fontSize = 24f,
                color = R.attr.sgColorTextPrimary,
                fontPath = R.font.sg_family_roboto_black
            )
            Style.DEFAULT -> setTextStyle(
                fontSize = 17f,
                color = R.attr.sgColorTextTertiary,
                fontPath = R.font.sg_family_roboto_medium
            )
        }

        text = model.text
    }

    /**
     * fontSize goes through the textSize setter, which reads it as sp, and color is a theme
     * attribute that MaterialColors resolves against this view's theme.
     */
    private fun setTextStyle(fontSize: Float, @AttrRes color: Int, @FontRes fontPath: Int) {
        textSize = fontSize
        setTextColor(MaterialColors.getColor(this, color))
        typeface = ResourcesCompat.getFont(context, fontPath)
    }
}
