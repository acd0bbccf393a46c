/*
 * Animates an event tickets header into place. For both the start and end states, the header's
 * bounds, its background image's bounds and the window position of its nearest RecyclerView
 * ancestor go into the transition value maps. For header transition names, the same values are
 * also copied into the fragment's arguments under start and end prefixes. onCreateAnimator reads
 * the maps back, moves the start bounds into the end RecyclerView's coordinates and snaps the view
 * there. It then returns a 0-to-1 animator that interpolates the header's edges and widens the
 * background. getListener wraps the base listener through KotlinTransitionUtils and keeps the base
 * listener when that helper returns null.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.animation.transitions.KotlinTransitionUtils
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import com.galrotro.android.ui.utilities.getTransitionNameCompat
import com.galrotro.android.ui.utilities.lerp

/**
 * Moves an [EventTicketsHeaderView] from its RecyclerView-space bounds to its end bounds,
 * while the background image widens and its progress runs from 0 to 1.
 *
 * For header views, the captured bounds are also stored in the fragment's arguments.
 */
internal class EventTicketsBackgroundViewEnter(
    private val fragment: Fragment,
    private val isComingFromSlant: Boolean = true,
) : GeneralizedTransition() {

    /**
     * Scratch buffer shared by every capture. When no RecyclerView ancestor exists, it is not
     * rewritten, so the location from the previous capture (0,0 at first) is what gets stored.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values, isStart = true)
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values, isStart = false)
    }

    private fun captureValues(
        view: View,
        values: MutableMap<String, Any?>,
        isStart: Boolean,
    ) {
        // Left, top, right and bottom are relative to the view's parent, so start and end bounds
        // taken under different RecyclerViews only line up after the window offset applied in
        // onCreateAnimator.
        val rect = Rect(view.left, view.top, view.right, view.bottom)
        values[PROP_BOUNDS] = rect

        // Assumes the captured view contains R.id.view_background; the image rect is relative to
        // the header itself.
        val backgroundImage = view.findViewById<EventTicketsImageBackgroundView>(R.id.view_background)
        val backgroundImageRect = Rect(backgroundImage.left, backgroundImage.top, backgroundImage.right, backgroundImage.bottom)
        values[PROP_IMAGE_BOUNDS] = backgroundImageRect

        // Walks the chain from the direct parent upward and takes the first RecyclerView, or null
        // when there is none.
        val parentWindow = generateSequence(view.parent, ViewParent::getParent)
            .find { it is RecyclerView }

        (parentWindow as RecyclerView?)?.getLocationInWindow(tempLocation)

        values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        values[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        val prefix = if (isStart) PREFIX_START else PREFIX_END

        val transitionName = view.getTransitionNameCompat()
        // Matches any transition name beginning with the string
        // MyTicketsToEventTicketsTransition.header returns for an empty argument.
        if (transitionName?.startsWith(MyTicketsToEventTicketsTransition.header("")) == true) {
            // Reuses the existing bundle or starts a new one, then reassigns it. Rect copies are
            // stored because the original rect objects stay in the value maps and startRect is
            // offset in place later.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(prefix + PROP_BOUNDS, Rect(rect))
            arguments.putParcelable(prefix + PROP_IMAGE_BOUNDS, Rect(backgroundImageRect))
            arguments.putInt(prefix + PROP_PARENT_WINDOW_X, tempLocation[0])
            arguments.putInt(prefix + PROP_PARENT_WINDOW_Y, tempLocation[1])

            fragment.arguments = arguments
        }
    }

    /**
     * Returns null, meaning no animation, when a value map is missing, the end view is not an
     * EventTicketsHeaderView, or any captured value is absent or of the wrong type.
     */
    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator? {
        startValues ?: return null
        endValues ?: return null

        val view = endView as? EventTicketsHeaderView ?: return null

        val startBackgroundRect = startValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null
        val startRect = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endRect = endValues[PROP_BOUNDS] as? Rect ?: return null

        val startParentWindowX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentWindowY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentWindowX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentWindowY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        // Only when the header sits directly in a RecyclerView is startRect shifted by the
        // difference in window positions. For example, a start parent at y=300 and an end parent
        // at y=100 add 200 to its top and bottom. This mutates the Rect held in startValues.
        val parent = view.parent
        if (parent is RecyclerView) {
            startRect.offset(
                startParentWindowX - endParentWindowX,
                startParentWindowY - endParentWindowY,
            )
        }

        val backgroundView = view.findViewById<EventTicketsImageBackgroundView>(R.id.view_background)
        backgroundView.handleOverlayAndSlant = isComingFromSlant

        // Places the header at its start bounds before the animator's first update.
        view.setLeftTopRightBottom(startRect)

        // The background's right edge runs from its captured start right edge to the header's full
        // end width. For example, a start right of 200 and an end width of 400 give 300 at
        // progress 0.5.
        val endWidth = endRect.width()

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val progress = animator.animatedFraction
                val newLeft = lerp(progress, startRect.left, endRect.left)
                val newTop = lerp(progress, startRect.top, endRect.top)
                val newRight = lerp(progress, startRect.right, endRect.right)
                val newBottom = lerp(progress, startRect.bottom, endRect.bottom)

                fun adjustBounds(view: View) {
                    view.left = newLeft
                    view.top = newTop
                    view.right = newRight
                    view.bottom = newBottom
                }

                adjustBounds(view)

                // The background stays pinned to the header's top-left corner, and its height
                // follows the animated header height.
                backgroundView.left = 0
                backgroundView.top = 0
                backgroundView.right = lerp(progress, startBackgroundRect.right, endWidth)
                backgroundView.bottom = newBottom - newTop
                backgroundView.progress = animator.animatedFraction
            }
        }
    }

    /**
     * The wrapper receives endView and removeFunction together with the base listener.
     */
    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener {
        return super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction).let {
            KotlinTransitionUtils.makeParentLayoutSupressionTransitionListener(endView, it, removeFunction) ?: it
        }
    }

    companion object {
        internal const val PREFIX_START = "start"
        internal const val PREFIX_END = "end"

        /**
         * These key strings are built from the class's simple name.
         * EventTicketsBackgroundViewReturn builds its image and window keys the same way, so those
         * strings match.
         */
        val PROP_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.bounds"
        val PROP_IMAGE_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.imageBounds"
        val PROP_PARENT_WINDOW_X = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowX"
        val PROP_PARENT_WINDOW_Y = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowY"
    }
}
