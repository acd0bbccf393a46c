package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Slides and fades each target view.
 *
 * The slide moves the view vertically from [slideFractionFromY] to [slideFractionToY] of the scene
 * root's height (translationY) and its Z from [slideRawFromZ] to [slideRawToZ] pixels (translationZ),
 * over the part [slideProgressFrom]..[slideProgressTo] of the transition. A Z bound that is not
 * given keeps the view's current translationZ. The fade moves alpha from [fadeFrom] to [fadeTo] over
 * [fadeProgressFrom]..[fadeProgressTo]. With [forceVisible] the view is made VISIBLE when the
 * animation starts.
 */
open class SlideAndFade(
    private val fadeFrom: Float = 1f,
    private val fadeTo: Float = 1f,
    private val fadeProgressFrom: Float = 0f,
    private val fadeProgressTo: Float = 1f,
    private val slideFractionFromY: Float = 0f,
    private val slideFractionToY: Float = 0f,
    private val slideProgressFrom: Float = 0f,
    private val slideProgressTo: Float = 1f,
    private val slideRawFromZ: Float? = null,
    private val slideRawToZ: Float? = null,
    overlayMode: OverlayMode = OverlayMode.FRAMEWORK_VISIBILITY,
    private val forceVisible: Boolean = true,
) : GhostViewOverlay(overlayMode) {

    /**
     * Views for which this returns false are not animated.
     */
    open fun shouldRun(checkView: View): Boolean = true

    /**
     * This start Z is the fallback for a Z bound that is not given.
     */
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_TRANSLATION_Z] = ViewCompat.getTranslationZ(view)
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_TRANSLATION_Z] = ViewCompat.getTranslationZ(view)
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator? {
        // The end view is preferred. A view that shouldRun rejects gets no animator.
        val view = endView ?: startView ?: return null
        if (!shouldRun(view)) return null

        // Falls back to the live Z when no start values were captured, as for a view that is only
        // in the end scene.
        val currentZ = (startValues?.get(PROP_TRANSLATION_Z) as? Float) ?: ViewCompat.getTranslationZ(view)
        val fromZ = slideRawFromZ ?: currentZ
        val toZ = slideRawToZ ?: currentZ
        // Read once, when the animator is built, and used for the whole run. With a 1000 px root,
        // slideFractionFromY 0.5 starts the view 500 px down.
        val sceneHeight = sceneRoot.height.toFloat()

        // Slide and fade read separate sub-ranges of the same overall fraction, so each can start
        // and finish at a different point.
        val apply = { fraction: Float ->
            val slide = AnimationUtils.shiftRange(slideProgressFrom, slideProgressTo, fraction)
            view.translationY = AnimationUtils.lerp(slideFractionFromY, slideFractionToY, slide) * sceneHeight
            ViewCompat.setTranslationZ(view, AnimationUtils.lerp(fromZ, toZ, slide))

            val fade = AnimationUtils.shiftRange(fadeProgressFrom, fadeProgressTo, fraction)
            view.alpha = AnimationUtils.lerp(fadeFrom, fadeTo, fade)
        }

        // The first frame is applied at once so the view does not show its end state before the
        // animation starts.
        apply(0f)

        // Runs from 0 to 1 and applies each frame's animatedFraction. No duration or interpolator
        // is set here.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { apply(it.animatedFraction) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Applied when the animation starts, not when the animator is built.
                    if (forceVisible) {
                        view.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private companion object {
        /**
         * Prefixed with the class name so it stays distinct from keys that other transitions put
         * into the captured values.
         */
        private val PROP_TRANSLATION_Z = SlideAndFade::class.java.name + ":translationZ"
    }
}
