package com.galrotro.android.ui.animation.feature.custom

import android.animation.ValueAnimator

/**
 * Caller-supplied per-frame animation step of an [com.galrotro.android.ui.animation.feature.AnimatorFeature.Custom].
 */
fun interface CustomFeatureAnimator {
    /**
     * Runs on every frame, so keep it light. Progress is in animation.animatedFraction.
     */
    fun onAnimationUpdate(animation: ValueAnimator)
}
