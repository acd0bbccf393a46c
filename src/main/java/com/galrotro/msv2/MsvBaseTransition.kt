package com.galrotro.msv2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionValues

/**
 * This is the base [Transition] class for all transitions used by the Minimal State View.
 * Subclasses can't override the [createAnimator] taking the scene root. Instead, override the
 * [createAnimator] taking a view and its end alpha.
 *
 * `MsvBaseTransition` captures each view's alpha, makes a view [View.VISIBLE] when its transition
 * starts and [View.INVISIBLE] when it has faded out.
 *
 * Upon transitioning into a new state, [setListeners] should be called to set the listeners that
 * will be notified of when views are about to become visible and when the transition has finished
 * making views not visible.
 */
open class MsvBaseTransition : Transition(), TransitionWithShownHiddenListener {

    private var onBeforeShown: ((shownView: View) -> Unit)? = null
    private var onAfterHidden: ((shownView: View) -> Unit)? = null

    /**
     * The key includes the runtime class, so each subclass stores alpha under its own key.
     */
    private val KEY_ALPHA = "${javaClass.`package`!!.name}:${javaClass.simpleName}:alpha"

    override fun setListeners(
        onBeforeShown: (shownView: View) -> Unit,
        onAfterHidden: (shownView: View) -> Unit
    ) {
        this.onBeforeShown = onBeforeShown
        this.onAfterHidden = onAfterHidden
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        val alpha = view.alpha
        transitionValues.values[KEY_ALPHA] = alpha
    }

    final override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {

        // With no end values there is no view to animate.
        endValues ?: return null

        val view = endValues.view

        // A view missing from a scene counts as fully faded out, so entering views start from 0
        // and leaving views end at 0.
        val startAlpha = startValues?.values?.get(KEY_ALPHA) as Float? ?: 0F
        val endAlpha = endValues.values?.get(KEY_ALPHA) as Float? ?: 0F

        // Views not directly under the scene root, or whose alpha doesn't change, get their end
        // alpha at once and no animator, so no listener is added and visibility is left untouched.
        if (view.parent != sceneRoot || startAlpha == endAlpha) {
            view.alpha = endAlpha
            return null
        }

        (view.getTag(R.id.msv2_tag_animation) as Animator?)?.cancel()

        // Resetting to the start alpha first makes the new fade begin from the captured value
        // rather than wherever the cancelled one stopped.
        view.alpha = startAlpha

        val animator = createAnimator(view, endAlpha)

        // Storing the animator on the view lets the next transition cancel it before starting its
        // own.
        view.setTag(R.id.msv2_tag_animation, animator)

        addListener(object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                view.visibility = View.VISIBLE

                // Only a fade to exactly 1 counts as showing; partial alphas are made visible
                // without the callback.
                val visible = 1F == endAlpha

                if (visible) {
                    onBeforeShown?.invoke(view)
                }
            }

            override fun onTransitionEnd(transition: Transition) {
                // Each call adds a fresh listener, so it removes itself to keep listeners from
                // piling up across transitions.
                transition.removeListener(this)

                // Only a fade to exactly 0 hides the view; other end alphas leave it visible.
                val invisible = 0F == endAlpha

                if (invisible) {
                    view.visibility = View.INVISIBLE
                    onAfterHidden?.invoke(view)
                }
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
                // A cancelled fade snaps to its target alpha, but visibility and the hidden
                // callback are skipped.
                view.alpha = endAlpha
            }
        })

        return animator
    }

    protected open fun createAnimator(
        view: View,
        endAlpha: Float
    ): Animator =
        ObjectAnimator.ofFloat(view, "alpha", endAlpha).apply {
            // Starting another alpha animator on the same view cancels this one.
            setAutoCancel(true)
        }
}
