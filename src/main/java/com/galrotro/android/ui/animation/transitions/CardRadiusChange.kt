/*
 * Animates a CardView's corner radius between two fixed values as a transition. Both capture hooks
 * set the card to startRadius and store a string marker under "radius". onCreateAnimator then
 * resets the end view to startRadius and runs a 0-to-1 ValueAnimator, passing each fraction with
 * both radii to AnimationUtils.lerp to set the radius.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galrotro.android.ui.animation.AnimationUtils

class CardRadiusChange(
    private val startRadius: Float,
    private val endRadius: Float,
) : GeneralizedTransition() {

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        view.safeAs<CardView>()?.radius = startRadius
        values["radius"] = "startRadius"
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        view.safeAs<CardView>()?.radius = startRadius
        values["radius"] = "endRadius"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // If the end view is null or safeAs gives no CardView, no animator is created.
        val view = endView.safeAs<CardView>() ?: return null
        // The card shows startRadius before the first update callback changes it.
        view.radius = startRadius

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                // For example, with radii 0 and 16 at fraction 0.25, lerp receives (0, 16, 0.25).
                view.radius = AnimationUtils.lerp(startRadius, endRadius, animatedFraction)
            }
        }
    }
}
