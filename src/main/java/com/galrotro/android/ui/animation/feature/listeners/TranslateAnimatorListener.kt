/*
 * On each frame, interpolates a translation between the two pixel values by the animated fraction
 * and writes it to the view on the one chosen axis.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature

/**
 * Moves a view along [axis] from [sizeStartValue] to [sizeEndValue] pixels of translation.
 */
class TranslateAnimatorListener(
    private val view: View,
    private val axis: AnimatorFeature.Translate.Axis,
    private val sizeStartValue: Float,
    private val sizeEndValue: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = AnimationUtils.lerp(sizeStartValue, sizeEndValue, animation.animatedFraction)
        // Only the chosen axis is written; the other translation keeps whatever value it had.
        when (axis) {
            AnimatorFeature.Translate.Axis.X -> view.translationX = value
            AnimatorFeature.Translate.Axis.Y -> view.translationY = value
        }
    }
}
