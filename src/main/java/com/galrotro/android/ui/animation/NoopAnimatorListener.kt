package com.galrotro.android.ui.animation

import android.animation.Animator

/**
 * Animator listener that ignores every callback; subclasses override only what they need.
 */
open class NoopAnimatorListener : Animator.AnimatorListener {
    /**
     * Open rather than abstract, so an instance can also serve as a listener that does nothing.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
