package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * A transition written once and run either by the platform ([forFramework]) or by androidx
 * ([forSupport]). Values are captured into plain maps, and the animator and its listener are built
 * from the captured views and maps.
 */
abstract class GeneralizedTransition {

    /**
     * Final entry point for capturing; subclasses put their values in through onCaptureStart.
     */
    fun captureStart(view: View, values: MutableMap<String, Any?>) {
        onCaptureStart(view, values)
    }

    fun captureEnd(view: View, values: MutableMap<String, Any?>) {
        onCaptureEnd(view, values)
    }

    abstract fun onCaptureStart(view: View, values: MutableMap<String, Any?>)

    abstract fun onCaptureEnd(view: View, values: MutableMap<String, Any?>)

    /**
     * Called before [createAnimator], with the same arguments.
     */
    open fun onBeforeCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ) {
        // nop
    }

    /**
     * Either view or map may be null when a view exists in only one of the two scenes. A null
     * result means this view gets no animator.
     */
    fun createAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator? = onCreateAnimator(sceneRoot, startView, endView, startValues, endValues)

    abstract fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator?

    /**
     * The listener of one run of the transition. The default one calls [removeFunction], which
     * unregisters it, once the transition ends or is cancelled.
     */
    open fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener = object : GeneralizedTransitionListener() {
        // End and cancel both unregister the listener, so a cancelled run does not leave it
        // attached.
        override fun onTransitionEnd() {
            removeFunction()
        }

        override fun onTransitionCancel() {
            removeFunction()
        }
    }

    /**
     * Each call wraps this same instance. Any state a subclass keeps in fields is shared by every
     * wrapper made from it.
     */
    fun forFramework(): android.transition.Transition = TransitionFramework(this)

    fun forSupport(): androidx.transition.Transition = TransitionSupport(this)
}
