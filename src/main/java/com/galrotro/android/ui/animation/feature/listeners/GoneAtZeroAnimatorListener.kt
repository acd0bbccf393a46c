package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

/**
 * Hides the view (GONE) while the animation stands at its start and shows it otherwise, so a
 * collapsed or faded-out view takes no space.
 */
class GoneAtZeroAnimatorListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only an exact zero fraction hides the view, so a reversed animation ends with it GONE.
        view.visibility = if (animation.animatedFraction == 0f) View.GONE else View.VISIBLE
    }
}
