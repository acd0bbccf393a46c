/*
 * Draws one thin, translucent diagonal line from near the lower-left corner of the view to near
 * its upper-right corner.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

import com.galrotro.android.ui.utilities.dpToPx

import kotlin.math.sqrt

internal class WeatherTempDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = ColorUtils.setAlphaComponent(Color.BLACK, 51)
        strokeWidth = 1f.dpToPx(context)
    }
    /**
     * Each end is inset by 1dp times the square root of 2, about 1.41dp, on both axes.
     */
    private val offset = (1f.dpToPx(context) * sqrt(2.0)).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(
            offset,
            height - offset,
            width.toFloat() - offset,
            offset,
            paint
        )
    }
}
