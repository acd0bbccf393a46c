package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import kotlin.math.ceil
import kotlin.math.max

/**
 * A text view that, when its text wraps onto several lines, narrows itself to its widest line, so
 * a wrap-content view leaves no empty space beside the text.
 */
open class ReflowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle,
) : GalroTroTextView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val layout = layout ?: return
        // A single line already fits its text, and EXACTLY fixes the width, so neither leaves
        // anything to narrow.
        if (layout.lineCount <= 1 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            return
        }

        var widestLine = 0f
        for (line in 0 until layout.lineCount) {
            widestLine = max(widestLine, layout.getLineWidth(line))
        }

        // Line widths cover only the text, so compound paddings are added back: 180.4 px of text
        // with 16 + 16 padding gives 213.
        val width = ceil(widestLine).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            // Measured again only when narrower; no line is wider than widestLine, so every line
            // still fits.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
        }
    }
}
