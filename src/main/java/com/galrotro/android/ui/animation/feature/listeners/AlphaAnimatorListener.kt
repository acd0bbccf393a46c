package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Fades a view from [start] to [end] alpha with the animated fraction.
 */
class AlphaAnimatorListener(
    private val view: View,
    private val start: Float,
    private val end: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedFraction already has the animator's interpolator applied, so the fade follows
        // that curve.
        view.alpha = AnimationUtils.lerp(start, end, animation.animatedFraction)
    }
}
