/*
 * Animates a view group back to its place on return. For both states, the view's bounds and the
 * window position of its nearest RecyclerView ancestor are captured, while the background image
 * bounds are captured only at the end. onCreateAnimator moves the start bounds into the end
 * RecyclerView's coordinates and returns a 0-to-1 animator. On each update it moves the view,
 * stretches its first child to the animated size and slides the background's right edge toward its
 * end while its progress counts down. Unlike the enter transition, it does not place the view at
 * its start bounds before running and writes nothing outside the value maps.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.utilities.lerp

/**
 * Moves the view from its start bounds to its end bounds, resizing its first child along with it
 * and animating the background image towards its end bounds while its progress runs from 1 to 0.
 */
internal class EventTicketsBackgroundViewReturn(
    private val isComingFromSlant: Boolean = true,
) : GeneralizedTransition() {

    /**
     * Shared scratch buffer. Without a RecyclerView ancestor, the previous capture's location (0,0
     * at first) is stored again.
     */
    private val tempLocation = IntArray(2)

    private fun captureValues(view: View, values: MutableMap<String, Any?>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)

        val parentWindow = generateSequence(view.parent, ViewParent::getParent)
            .find { it is RecyclerView }

        (parentWindow as RecyclerView?)?.getLocationInWindow(tempLocation)

        values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        values[PROP_PARENT_WINDOW_Y] = tempLocation[1]
    }

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values)
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values)

        // Image bounds are captured only for the end state; the background's starting right edge
        // is taken from the view's start right edge instead.
        val backgroundImage = view.findViewById<View>(R.id.view_background)
        values[PROP_IMAGE_BOUNDS] = Rect(backgroundImage.left, backgroundImage.top, backgroundImage.right, backgroundImage.bottom)
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator? {
        // Any missing map, non-ViewGroup end view or missing or mistyped value yields null, so no
        // animation runs.
        startValues ?: return null
        endValues ?: return null

        // A ViewGroup is required because its first child is resized below.
        val view = endView as? ViewGroup ?: return null

        val startRect = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endRect = endValues[PROP_BOUNDS] as? Rect ?: return null

        val startParentWindowX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentWindowY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentWindowX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentWindowY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        val endBackgroundRect = endValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        val parent = view.parent
        // Same window-offset correction as the enter transition, applied only when the direct
        // parent is a RecyclerView; it mutates the Rect stored in startValues.
        if (parent is RecyclerView) {
            startRect.offset(
                startParentWindowX - endParentWindowX,
                startParentWindowY - endParentWindowY,
            )
        }

        // First child is resized to fill the animated bounds
        val backgroundContainerView = view.getChildAt(0)

        // The flag passed to the constructor decides the background's handleOverlayAndSlant mode
        // for the whole run.
        val backgroundView = view.findViewById<EventTicketsImageBackgroundView>(R.id.view_background)
        backgroundView.handleOverlayAndSlant = isComingFromSlant

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val progress = animator.animatedFraction
                val newLeft = lerp(progress, startRect.left, endRect.left)
                val newTop = lerp(progress, startRect.top, endRect.top)
                val newRight = lerp(progress, startRect.right, endRect.right)
                val newBottom = lerp(progress, startRect.bottom, endRect.bottom)
                // The background's right edge starts at the view's start right edge, in parent
                // coordinates, and ends at the captured image right edge. For example, 500 and 300
                // give 400 at progress 0.5.
                val newBackgroundRight = lerp(progress, startRect.right, endBackgroundRect.right)

                fun adjustBounds(view: View) {
                    view.left = newLeft
                    view.top = newTop
                    view.right = newRight
                    view.bottom = newBottom
                }

                adjustBounds(view)
                // The first child stays at the origin and matches the current animated size; a
                // view spanning 20 to 320 gives it a right edge of 300.
                backgroundContainerView.left = 0
                backgroundContainerView.top = 0
                backgroundContainerView.right = newRight - newLeft
                backgroundContainerView.bottom = newBottom - newTop

                // Progress runs in reverse, from 1f down to 0f
                backgroundView.left = 0
                // The background's height follows the animated view height, measured from the
                // pinned top.
                backgroundView.top = 0
                backgroundView.right = newBackgroundRight
                backgroundView.bottom = newBottom - newTop
                backgroundView.progress = 1 - animator.animatedFraction
            }
        }
    }

    companion object {
        /**
         * PROP_BOUNDS is keyed by EventTicketsChangeBounds' name. The other three keys reuse
         * EventTicketsBackgroundViewEnter's name, so they equal the enter transition's strings.
         */
        private val PROP_BOUNDS = "${EventTicketsChangeBounds::class.simpleName}.bounds"
        private val PROP_IMAGE_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.imageBounds"
        private val PROP_PARENT_WINDOW_X = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowX"
        private val PROP_PARENT_WINDOW_Y = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowY"
    }
}
