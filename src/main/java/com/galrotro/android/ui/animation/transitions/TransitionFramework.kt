/*
 * Adapts a GeneralizedTransition to the platform Transition class. Start and end captures pass the
 * view and its values map straight through. createAnimator notifies the wrapped transition, asks
 * it for the animator, then for an optional listener, and attaches that listener to this
 * transition.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicReference

/**
 * The framework responsible for hooking up [GeneralizedTransition] to the native [android.transition.Transition]
 */
internal class TransitionFramework(
    private val generalizedTransition: GeneralizedTransition
) : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        generalizedTransition.captureStart(transitionValues.view, transitionValues.values)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        generalizedTransition.captureEnd(transitionValues.view, transitionValues.values)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A missing start or end side is passed through as null.
        generalizedTransition.onBeforeCreateAnimator(
            sceneRoot,
            startValues?.view,
            endValues?.view,
            startValues?.values,
            endValues?.values
        )

        val animator = generalizedTransition.createAnimator(
            sceneRoot,
            startValues?.view,
            endValues?.view,
            startValues?.values,
            endValues?.values
        )

        // The removal callback is created before the framework listener exists, so it reads the
        // listener from this holder when it is called.
        val listenerRef = AtomicReference<TransitionListener>()

        val listener = generalizedTransition.getListener(
            sceneRoot,
            startValues?.view,
            endValues?.view,
            startValues?.values,
            endValues?.values
        ) {
            removeListener(listenerRef.get())
        }

        if (listener != null) {
            // The listener is converted once, and that same object is stored and added, so the
            // removal callback removes exactly the listener that was added.
            val frameworkListener = listener.forFramework()
            listenerRef.set(frameworkListener)
            addListener(frameworkListener)
        }

        return animator
    }
}
