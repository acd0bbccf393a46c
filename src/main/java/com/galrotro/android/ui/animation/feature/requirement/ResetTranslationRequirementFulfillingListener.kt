package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View

/**
 * Clears the view's translation before the features of a frame apply theirs, so translations do
 * not add up from frame to frame.
 */
class ResetTranslationRequirementFulfillingListener(private val view: View) : RequirementFulfillingListener() {
    /**
     * Runs on every animator update, so each frame's features start from zero translation and do
     * not build on the last frame's.
     */
    override fun onUpdate(animator: ValueAnimator) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
