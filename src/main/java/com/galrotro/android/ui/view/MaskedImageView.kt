/*
 * Clips everything the ImageView draws, background and image, to the chosen mask. Each draw
 * rebuilds a reused Path from the current size and clips the canvas to it inside a save and
 * restore. NONE and a zero-size view skip clipping.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.ui.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/**
 * An ImageView whose content (background and image) is cut to a shape, the mask: none, a circle,
 * a rounded rectangle or a squircle. The mask comes from `sgMask` and changes with [setMask].
 */
open class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mask: Mask = Mask.NONE
    private val path = Path()
    private val bounds = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SgMaskedImageView, defStyleAttr, 0).apply {
            // The attribute value is used as an index into Mask, so the styleable values must run
            // 0 to 3 in enum order; absent, NONE is used.
            mask = Mask.values()[getInt(R.styleable.SgMaskedImageView_sgMask, Mask.NONE.ordinal)]
        }.recycle()
    }

    fun setMask(mask: Mask) {
        this.mask = mask
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // With no mask, or before layout gives the view a size, drawing proceeds unclipped.
        if (mask == Mask.NONE || width == 0 || height == 0) {
            super.draw(canvas)
            return
        }

        buildPath()
        // Restoring to the saved count keeps the clip from reaching anything drawn after this
        // view.
        val save = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    private fun buildPath() {
        path.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // The shorter side bounds the circle and the corner radius: a 200x100 view gets a radius
        // 50 circle at its center and corners of radius 12.5.
        val size = min(width, height).toFloat()
        when (mask) {
            Mask.NONE -> Unit
            Mask.CIRCLE -> path.addCircle(bounds.centerX(), bounds.centerY(), size / 2f, Path.Direction.CW)
            Mask.ROUNDED_RECTANGLE -> {
                val radius = size * ROUNDED_RECTANGLE_RADIUS_FRACTION
                path.addRoundRect(bounds, radius, radius, Path.Direction.CW)
            }
            Mask.SQUIRCLE -> {
                // Superellipse |x|^4 + |y|^4 = 1, scaled to the view.
                val halfWidth = bounds.width() / 2f
                val halfHeight = bounds.height() / 2f
                // Steps 0 to 64 give 65 points; the last repeats the first, then close seals the
                // path.
                for (step in 0..SQUIRCLE_STEPS) {
                    val angle = 2.0 * Math.PI * step / SQUIRCLE_STEPS
                    val c = cos(angle)
                    val s = sin(angle)
                    // Taking the square root of each cosine and sine puts the point on the
                    // superellipse; at 45 degrees the point lies about 0.84 of the half extents
                    // out, against 0.71 for an ellipse. Width and height scale separately, so a
                    // non-square view gets a stretched shape.
                    val x = bounds.centerX() + halfWidth * (sign(c) * abs(c).pow(0.5)).toFloat()
                    val y = bounds.centerY() + halfHeight * (sign(s) * abs(s).pow(0.5)).toFloat()
                    if (step == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
            }
        }
    }

    companion object {
        /**
         * Corner radius as a fraction of the shorter side.
         */
        private const val ROUNDED_RECTANGLE_RADIUS_FRACTION = 0.125f
        private const val SQUIRCLE_STEPS = 64

        /**
         * In the order of the `sgMask` attribute's values.
         */
        enum class Mask {
            NONE,
            CIRCLE,
            ROUNDED_RECTANGLE,
            SQUIRCLE,
        }
    }
}
