/*
 * Animates a view's layout width or height toward endValue by rewriting its layout params on each
 * animator frame. The starting size is either startValue or the measured size along the chosen
 * axis. It is captured at once if the view is already laid out, otherwise at its next layout pass,
 * and frames before then do nothing.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import kotlin.math.roundToInt

class ResizeAnimatorListener(
    private val view: View,
    private val axis: AnimatorFeature.Resize.Axis,
    startValue: Float?,
    private val endValue: Float
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Starting size in pixels; stays null until layout, which makes onAnimationUpdate skip frames.
     */
    private var origin: Float? = null

    init {
        // Measured sizes are read only when the view is laid out with no pending layout request,
        // since they may be stale or zero before that.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            origin = startValue ?: if (axis == AnimatorFeature.Resize.Axis.Width) view.measuredWidth.toFloat() else view.measuredHeight.toFloat()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the size is captured only on the first
                    // layout change.
                    view.removeOnLayoutChangeListener(this)
                    origin = startValue ?: if (axis == AnimatorFeature.Resize.Axis.Width) this@ResizeAnimatorListener.view.measuredWidth.toFloat() else this@ResizeAnimatorListener.view.measuredHeight.toFloat()
                }
            })
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val origin = origin ?: return
        val newValue = AnimationUtils.lerp(origin, endValue, animation.animatedFraction)

        when (axis) {
            AnimatorFeature.Resize.Axis.Height -> {
                // roundToInt rounds to the nearest pixel, so 150.5 becomes 151.
                view.updateLayoutParams { height = newValue.roundToInt() }
            }
            AnimatorFeature.Resize.Axis.Width -> {
                view.updateLayoutParams { width = newValue.roundToInt() }
            }
        }
    }
}
