/*
 * Builds a GhostViewOverlay transition, in SCENE_ROOT_VISIBILITY mode, that slides views down out
 * of the scene while fading them out. Each capture records the view's layout bounds and its window
 * x. onCreateAnimator reads only the start values. It picks a slide distance from the scene root's
 * height and runs a 0-to-1 ValueAnimator whose frames set translation, bounds and alpha. The logo
 * and the title, info and datetime texts slide half as far and take their left edge from the start
 * window x. They also fade through AnimationUtils.shiftRange over 0 to 0.15, while every other
 * view fades linearly.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.environment.SGEnvironment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import com.galrotro.android.ui.utilities.isTransitionGroupCompat
import com.galrotro.android.ui.utilities.lerp

class EventTicketsSlideReturn : GhostViewOverlay(GhostViewOverlay.OverlayMode.SCENE_ROOT_VISIBILITY) {

    /**
     * Scratch array that getLocationInWindow fills during each capture.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)

        // save view x in window coordinates
        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)

        // save view x in window coordinates
        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    @Suppress("ComplexMethod")
    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Animates the end view when there is one, and otherwise the start view.
        val view = endView ?: startView ?: return null

        val bounds = startValues?.get(PROP_BOUNDS) as? Rect ?: return null

        // slides the view down off the scene while fading it out
        var rightScreenOffset: Float = sceneRoot.height.toFloat()

        val startParentWindowX = startValues?.get(PROP_WINDOW_X) as? Int ?: return null
        when (view.id) {
            R.id.image_logo_primary,
            R.id.text_title_primary,
            R.id.text_title_secondary,
            R.id.text_info,
            R.id.text_datetime -> {
                // header content keeps its window x and only slides half the distance
                bounds.left = startParentWindowX
                // Example: a scene root 1600 px tall gives these views an 800 px slide instead of
                // 1600.
                rightScreenOffset /= 2
            }
        }

        // Only in dev builds, a ViewGroup that is not a transition group is reported through
        // CrashReporter.failsafe, and the animation still runs.
        if (SGEnvironment.isDevBuild() && view is ViewGroup && !view.isTransitionGroupCompat()) {
            CrashReporter.crashReporter.failsafe(IllegalStateException("$view is not a transition group"))
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            // Every frame applies the translation and then reapplies the captured bounds.
            view.translationY = it.animatedFraction.lerp(0f, rightScreenOffset)
            view.setLeftTopRightBottom(bounds)
            when (view.id) {
                R.id.image_logo_primary,
                R.id.text_title_primary,
                R.id.text_title_secondary,
                R.id.text_info,
                R.id.text_datetime -> {
                    val alpha = AnimationUtils.shiftRange(0f, 0.15f, it.animatedFraction)
                    view.alpha = 1f - alpha
                }
                else -> view.alpha = 1f - it.animatedFraction
            }
        }
        return animator
    }

    companion object {
        /**
         * The bounds key uses the canonical class name and the window-x key uses the simple name.
         * The two keys differ in their suffixes as well.
         */
        private val PROP_BOUNDS = EventTicketsSlideReturn::class.java.canonicalName + ".bounds"
        private val PROP_WINDOW_X = EventTicketsSlideReturn::class.java.simpleName + ".parentWindowX"
        val mapHoverViewName = EventTicketsSlideReturn::class.java.simpleName + ".mapHoverView"
    }
}
