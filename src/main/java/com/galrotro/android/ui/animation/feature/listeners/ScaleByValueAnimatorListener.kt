package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature.ScaleByValue.ScaleType

/**
 * Animates size with scaleX or scaleY rather than layout params, so no relayout happens. Left,
 * Right, Up and Down also translate the view so that one edge stays put.
 */
class ScaleByValueAnimatorListener(
    private val view: View,
    private val scaleType: ScaleType,
    private val startValue: Float?,
    private val endValue: Float
) : ValueAnimator.AnimatorUpdateListener {
    private var origin: Float? = null

    /**
     * A zero start value is rejected up front.
     */
    init {
        if (startValue == 0F) {
            throw IllegalStateException("startValue cannot be 0.")
        }

        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            origin = when (scaleType) {
                ScaleType.Width, ScaleType.Left, ScaleType.Right -> view.measuredWidth.toFloat()
                ScaleType.Height, ScaleType.Up, ScaleType.Down -> view.measuredHeight.toFloat()
            }

            // Origin is the divisor of every scale, so a zero measured size is rejected.
            if (origin == 0F) {
                throw IllegalStateException("$view's ${when (scaleType) {
                    ScaleType.Width, ScaleType.Left, ScaleType.Right -> "width"
                    ScaleType.Height, ScaleType.Up, ScaleType.Down -> "height"
                }} cannot be 0.")
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    origin = when (scaleType) {
                        ScaleType.Width, ScaleType.Left, ScaleType.Right -> this@ScaleByValueAnimatorListener.view.measuredWidth.toFloat()
                        ScaleType.Height, ScaleType.Up, ScaleType.Down -> this@ScaleByValueAnimatorListener.view.measuredHeight.toFloat()
                    }

                    // This throws from inside the layout callback, during layout, not from the
                    // constructor.
                    if (origin == 0F) {
                        throw IllegalStateException("${this@ScaleByValueAnimatorListener.view}'s ${when (scaleType) {
                            ScaleType.Width, ScaleType.Left, ScaleType.Right -> "width"
                            ScaleType.Height, ScaleType.Up, ScaleType.Down -> "height"
                        }} cannot be 0.")
                    }
                }
            })
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val origin = origin ?: return
        // Without an explicit start, the animation begins at the measured size, which is scale 1.
        val startValue = startValue ?: origin
        val newValue = AnimationUtils.lerp(startValue, endValue, animation.animatedFraction)
        // Scale is relative to the measured size. For a 200 px view animating to 300 px, scale is
        // 1.5.
        val scale = newValue / origin
        when (scaleType) {
            ScaleType.Width -> {
                view.scaleX = scale
            }
            ScaleType.Left -> {
                // fix the X position of the right side of the view
                view.scaleX = scale
                // Scaling is about the view's center, so half the size change is shifted. This is
                // added to the current translation on every frame rather than assigned.
                view.translationX += negativeDimensionAdjustment(newValue, startValue)
            }
            ScaleType.Right -> {
                // fix the X position of the left side of the view
                view.scaleX = scale
                // Going from 200 to 300 gives 50, which moves the center right so the left edge
                // keeps its position.
                view.translationX += positiveDimensionAdjustment(newValue, startValue)
            }
            ScaleType.Height -> {
                view.scaleY = scale
            }
            ScaleType.Up -> {
                // fix the Y position of the bottom side of the view
                view.scaleY = scale
                view.translationY += negativeDimensionAdjustment(newValue, startValue)
            }
            ScaleType.Down -> {
                // fix the Y position of the top side of the view
                view.scaleY = scale
                view.translationY += positiveDimensionAdjustment(newValue, startValue)
            }
        }
    }

    /**
     * For views being scaled "downward", this method calculates the amount the view should translate to keep the [startValue] dimension
     * at it's pinned point. This keeps the view from appearing to "slide" as it scales.
     *
     * @param newValue is the current value the view should be scaled to.
     */
    private fun negativeDimensionAdjustment(newValue: Float, startValue: Float) = (startValue - newValue) / 2F

    /**
     * For views being scaled "upward", this method calculates the amount the view should translate to keep the [startValue] dimension
     * at it's pinned point. This keeps the view from appearing to "slide" as it scales.
     *
     * @param newValue is the current value the view should be scaled to.
     */
    private fun positiveDimensionAdjustment(newValue: Float, startValue: Float) = (newValue - startValue) / 2F
}
