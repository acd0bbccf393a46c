/*
 * Adapts a GeneralizedTransition to AndroidX Transition by forwarding each capture call's view and
 * values map to the delegate. createAnimator asks the delegate for an animator and an optional
 * listener. That listener is wrapped with forSupport, added to this transition, and removed when
 * the delegate invokes its completion callback.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import java.util.concurrent.atomic.AtomicReference

/**
 * Internal, adapts a [GeneralizedTransition] to an [androidx.transition.Transition].
 * The listener supplied by [generalizedTransition] is removed from this transition
 * once its lifecycle completes.
 */
internal class TransitionSupport(
    private val generalizedTransition: GeneralizedTransition,
) : Transition() {

  override fun captureStartValues(transitionValues: TransitionValues) {
    generalizedTransition.captureStart(transitionValues.view, transitionValues.values)
  }

  override fun captureEndValues(transitionValues: TransitionValues) {
    generalizedTransition.captureEnd(transitionValues.view, transitionValues.values)
  }

  @Suppress("CyclomaticComplexMethod")
  override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
    // Either TransitionValues may be null when a view appears or disappears, so nulls are passed
    // through to the delegate.
    generalizedTransition.onBeforeCreateAnimator(sceneRoot, startValues?.view, endValues?.view, startValues?.values, endValues?.values)

    val animator = generalizedTransition.createAnimator(sceneRoot, startValues?.view, endValues?.view, startValues?.values, endValues?.values)

    // Holds the listener so it can be removed once its lifecycle completes
    val listenerAtomicReference = AtomicReference<TransitionListener>()

    // The lambda reads the reference only when invoked, so it can be handed to getListener before
    // the wrapped listener exists.
    val onLifecycleComplete: () -> Unit = {
      removeListener(listenerAtomicReference.get())
    }

    val transitionListener = generalizedTransition.getListener(
      sceneRoot,
      startValues?.view,
      endValues?.view,
      startValues?.values,
      endValues?.values,
      onLifecycleComplete
    )

    if (transitionListener != null) {
      // Storing the wrapped form means the same object is added here and later removed.
      listenerAtomicReference.set(transitionListener.forSupport())
      addListener(listenerAtomicReference.get())
    }

    // A null animator tells Transition not to animate this view.
    return animator
  }
}
