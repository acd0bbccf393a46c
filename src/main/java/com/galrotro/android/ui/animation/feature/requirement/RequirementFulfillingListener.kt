package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import com.galrotro.android.ui.animation.feature.FeatureAnimator

/**
 * Only react to updates from FeatureAnimators that are the primary animator.
 *
 * If the subject animator isn't a FeatureAnimator, then this listener
 * reacts to all updates from the subject animator.
 */
abstract class RequirementFulfillingListener : ValueAnimator.AnimatorUpdateListener {

    /**
     * For a FeatureAnimator, only the primary one triggers onUpdate. Non-primary ones are ignored
     * instead of taking the fallback path.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        var fulfilled = false
        if (animator is FeatureAnimator) {
            if (animator.isPrimaryAnimator) {
                onUpdate(animator)
            }
            fulfilled = true
        }

        // Any other ValueAnimator calls onUpdate on every frame.
        if (!fulfilled) {
            // This pathway handles custom animations that aren't FeatureAnimators
            onUpdate(animator)
        }
    }

    abstract fun onUpdate(animator: ValueAnimator)
}
