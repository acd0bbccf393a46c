/*
 * Adapts a CustomFeatureAnimator to a ValueAnimator update listener by forwarding each frame.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import com.galrotro.android.ui.animation.feature.custom.CustomFeatureAnimator

/**
 * Hands every frame to a [CustomFeatureAnimator].
 */
class CustomAnimatorListener(
    private val animator: CustomFeatureAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator is passed on unchanged, so the step can read its fraction or value itself.
        animator.onAnimationUpdate(animation)
    }
}
