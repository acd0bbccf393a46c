/*
 * Blends a view's background tint from startColor to endColor on each animator frame. Each ARGB
 * channel is interpolated by the animated fraction, and the result is applied as a single-color
 * tint list.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.animation.ArgbEvaluatorCompat

class TintBackgroundAnimatorListener(
    private val view: View,
    private val startColor: Int,
    private val endColor: Int
) : ValueAnimator.AnimatorUpdateListener {
    private val evaluator: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.backgroundTintList = ColorStateList.valueOf(evaluator.evaluate(animation.animatedFraction, startColor, endColor))
    }
}
