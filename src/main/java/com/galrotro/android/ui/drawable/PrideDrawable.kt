/*
 * Draws a six-stripe flag turned along the diagonal of its bounds and animates the stripes in.
 * startAnimation moves fractionValue from 0 to 1 and invalidates on each frame, and draw reads
 * that fraction to decide how far each stripe has closed in. onBoundsChange must run first, since
 * it sets the stripe height and angle that draw relies on; while both stay 0, nothing visible is
 * drawn.
 */
package com.galrotro.android.ui.drawable

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.max

/**
 * A drawable that displays our beloved gay flag; via an animation
 */
class PrideDrawable(
    val duration: Long = 2000,
) : Drawable() {

    private var angle = 0f
    private var hypotenuse = 0f
    /**
     * This is the animation progress from 0 to 1, written by the update listener and read by draw.
     */
    private var fractionValue = 0f

    private val red = Paint().apply { color = Color.rgb(231, 0, 0) }
    private val orange = Paint().apply { color = Color.rgb(255, 140, 0) }
    private val yellow = Paint().apply { color = Color.rgb(255, 239, 0) }
    private val green = Paint().apply { color = Color.rgb(0, 129, 31) }
    private val blue = Paint().apply { color = Color.rgb(0, 68, 255) }
    private val purple = Paint().apply { color = Color.rgb(118, 0, 137) }
    private val colors = arrayOf(red, orange, yellow, green, blue, purple)

    /**
     * Each call starts a fresh animator, and no reference to it is kept; onEnd runs from the end
     * callback.
     */
    fun startAnimation(onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@PrideDrawable.duration
            addUpdateListener {
                fractionValue = it.animatedFraction
                invalidateSelf()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) = onEnd()
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            interpolator = AccelerateDecelerateInterpolator()
        }
        animator.start()
    }

    override fun draw(canvas: Canvas) {
        // The stripes divide the diagonal so the stack still spans the bounds once rotated. For
        // 300x400 bounds the diagonal is 500, so each stripe is 83.3 high and the stack is shifted
        // up by 50 to stay centred.
        val stripeHeight = hypotenuse / colors.size
        val x = (bounds.left - (bounds.width() / 2)).toFloat()
        val fullWidth = bounds.width().toFloat()

        canvas.save()
        canvas.rotate(angle, canvas.width / 2f, canvas.height / 2f)

        colors.forEachIndexed { index: Int, paint: Paint ->
            val top = (bounds.top + stripeHeight * index) - (hypotenuse - bounds.height()) / 2
            val bottom = top + stripeHeight

            // Each stripe starts a little later than the one above it and fills at double speed,
            // so the stripes close in from both sides one after another
            val stripeWidth = Math.min(max(0f, fractionValue - index * 0.05f) * 2, fullWidth)

            // Because x sits half a width left of the bounds, the left bar ends and the right bar
            // begins at the horizontal centre once stripeWidth reaches 1. At 0.8 they leave a gap
            // from 0.3 to 0.7 of the width. The 100000 pads keep the outer ends past the edges
            // after rotation.
            canvas.drawRect(x - 100000f, top, x + (fullWidth * stripeWidth), bottom, paint)
            canvas.drawRect((x + fullWidth) + (fullWidth * (1 - stripeWidth)), top, bounds.right + (fullWidth / 2f) + 100000f, bottom, paint)
        }
        canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect?) {
        if (bounds != null) {
            hypotenuse = hypot(bounds.right.toDouble(), bounds.bottom.toDouble()).toFloat()
            // For 300x400 bounds, atan(0.75) is about 36.87 degrees, which gives an angle of
            // 323.13, a turn of 36.87 degrees counter-clockwise.
            angle = 360f - Math.toDegrees(atan(bounds.width().toDouble() / bounds.height())).toFloat()
        }
    }

    /**
     * Alpha and colour filters are ignored, so every stripe always draws with its fixed opaque
     * colour.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.OPAQUE
}
