/*
 * Limits how wide a linear layout is measured. The limit is read once at construction. On each
 * measure pass a narrower width spec is swapped in before LinearLayout measures as usual. Height
 * is never changed.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galrotro.android.ui.R

/**
 * A LinearLayout that is never measured wider than `sgMaxWidth`; without it, it measures as usual.
 */
open class MaxWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val maxWidth: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SgMaxWidthLinearLayout, defStyleAttr, 0).apply {
            // The Int.MAX_VALUE default is larger than any width, so without the attribute the
            // spec passes through unchanged.
            maxWidth = getDimensionPixelSize(R.styleable.SgMaxWidthLinearLayout_sgMaxWidth, Int.MAX_VALUE)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val spec = if (width > maxWidth) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            // UNSPECIFIED becomes AT_MOST because an unspecified spec ignores its size. With a
            // limit of 600, an unspecified 1080 becomes at most 600, while an exact 1080 becomes
            // exactly 600.
            MeasureSpec.makeMeasureSpec(maxWidth, if (mode == MeasureSpec.UNSPECIFIED) MeasureSpec.AT_MOST else mode)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(spec, heightMeasureSpec)
    }
}
