/*
 * Forms a chain of transition listeners. Each open callback forwards to the wrapped listener, and
 * a subclass overrides a callback to add work and calls super to keep the chain going.
 * GhostViewOverlay does this around the default listener of GeneralizedTransition. forFramework
 * and forSupport adapt the same chain to the platform and androidx listener interfaces, dropping
 * the Transition argument.
 */
package com.galrotro.android.ui.animation.transitions

/**
 * Transition lifecycle callbacks, independent of the framework that runs the transition. Every
 * callback is passed on to [wrapped] unless a subclass replaces it.
 */
open class GeneralizedTransitionListener(
    private val wrapped: GeneralizedTransitionListener? = null,
) {
    /**
     * With no wrapped listener, the base callbacks do nothing.
     */
    open fun onTransitionStart() {
        wrapped?.onTransitionStart()
    }

    open fun onTransitionEnd() {
        wrapped?.onTransitionEnd()
    }

    open fun onTransitionCancel() {
        wrapped?.onTransitionCancel()
    }

    open fun onTransitionPause() {
        wrapped?.onTransitionPause()
    }

    open fun onTransitionResume() {
        wrapped?.onTransitionResume()
    }

    /**
     * Each call returns a new adapter object, so removing the listener from a transition needs the
     * same instance that was added.
     */
    fun forFramework(): android.transition.Transition.TransitionListener =
        object : android.transition.Transition.TransitionListener {
            override fun onTransitionStart(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionStart()
            override fun onTransitionEnd(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionEnd()
            override fun onTransitionCancel(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionCancel()
            override fun onTransitionPause(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionPause()
            override fun onTransitionResume(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionResume()
        }

    /**
     * This is the same adapter for androidx transitions, and the same-instance rule for removal
     * applies.
     */
    fun forSupport(): androidx.transition.Transition.TransitionListener =
        object : androidx.transition.Transition.TransitionListener {
            override fun onTransitionStart(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionStart()
            override fun onTransitionEnd(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionEnd()
            override fun onTransitionCancel(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionCancel()
            override fun onTransitionPause(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionPause()
            override fun onTransitionResume(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionResume()
        }
}
