package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Raises or lowers a view's elevation from [start] to [end] pixels with the animated fraction.
 */
class ElevateAnimatorListener(
    private val view: View,
    private val start: Int,
    private val end: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The lerp works in ints and is then converted, so elevation moves in whole pixels.
        // ViewCompat does nothing on platforms without elevation.
        ViewCompat.setElevation(view, AnimationUtils.lerp(start, end, animation.animatedFraction).toFloat())
    }
}
