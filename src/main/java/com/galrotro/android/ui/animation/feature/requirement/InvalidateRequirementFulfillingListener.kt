package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View

/**
 * Redraws the view after the features have changed it on a frame.
 */
class InvalidateRequirementFulfillingListener(private val view: View) : RequirementFulfillingListener() {
    /**
     * invalidate only asks for a redraw on the next frame; it does not draw now.
     */
    override fun onUpdate(animator: ValueAnimator) {
        view.invalidate()
    }
}
