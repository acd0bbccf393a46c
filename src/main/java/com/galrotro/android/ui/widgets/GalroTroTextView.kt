/*
 * Material text view that can fade its text, either through the optional sgTextAlpha style
 * attribute or through setTextAlpha, which rewrites the alpha channel of the current colour.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.graphics.ColorUtils

import com.google.android.material.textview.MaterialTextView
import com.galrotro.android.ui.R

open class GalroTroTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle,
) : MaterialTextView(context, attrs, defStyle) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GalroTroTextView, defStyle, 0).apply {
            val newAlpha = getFloat(R.styleable.GalroTroTextView_sgTextAlpha, -1f)

            // -1 is the default when the attribute is missing, so only a supplied value changes
            // the colour.
            if (newAlpha != -1f) {
                setTextAlpha(newAlpha)
            }
        }.recycle()
    }

    fun setTextAlpha(textAlpha: Float) {
        // Scales 0–1 to 0–255 by truncation, e.g. 0.5 gives 127.
        setTextColor(ColorUtils.setAlphaComponent(currentTextColor, (textAlpha * 255).toInt()))
    }
}
