/*
 * Animates the corner radius of a RoundedForegroundImageView during a transition. Both capture
 * callbacks set the view to the start radius and record a radius entry in the values map. The
 * animator built for the end view then moves the radius from startRadius towards endRadius on
 * every frame.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.view.RoundedForegroundImageView

class RoundedCornerChange(private val startRadius: Float, private val endRadius: Float) : GeneralizedTransition() {

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        (view as? RoundedForegroundImageView)?.setRadius(startRadius)
        values["radius"] = "startRadius"
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        (view as? RoundedForegroundImageView)?.setRadius(startRadius)
        values["radius"] = "endRadius"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Views of any other type get no animator, so only RoundedForegroundImageView end views
        // are animated.
        val view = endView as? RoundedForegroundImageView ?: return null

        view.setRadius(startRadius)

        // The animator only supplies a fraction from 0 to 1; the radius range is applied in the
        // update listener.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            view.setRadius(AnimationUtils.lerp(startRadius, endRadius, animator.animatedFraction))
        }
        return animator
    }
}
