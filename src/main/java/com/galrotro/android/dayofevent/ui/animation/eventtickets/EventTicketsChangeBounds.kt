/*
 * Extends ChangeBounds so a view's bounds animation allows for its enclosing RecyclerView having
 * moved within the window between the two scenes. Every start and end capture first runs
 * ChangeBounds' own capture and then records the window position of the nearest RecyclerView
 * ancestor. For header views, it can also copy the bounds and that position into the fragment's
 * arguments under start or end keys. createAnimator shifts the captured start bounds by the change
 * in that position, then lets ChangeBounds build the animator.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues

import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.ui.utilities.getTransitionNameCompat

class EventTicketsChangeBounds(
    private val fragment: Fragment? = null,
    private val readParentWindowBounds: Boolean = true,
) : ChangeBounds() {

    /**
     * Scratch array that getLocationInWindow fills. It is reused by every capture, so read it
     * straight after it is filled.
     */
    private val tempLocation = IntArray(2)

    private fun captureValues(transitionValues: TransitionValues, isStart: Boolean) {
        val view = transitionValues.view
        val prefix = if (isStart) PREFIX_START else PREFIX_END

        // capture window position of the enclosing RecyclerView
        var targetParent = view.parent
        // Walks up the parents until it reaches a RecyclerView or runs out of parents.
        while (targetParent != null && targetParent !is RecyclerView) {
            targetParent = targetParent.parent
        }
        (targetParent as? RecyclerView)?.getLocationInWindow(tempLocation)
        transitionValues.values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        transitionValues.values[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        // When false, only the window position is recorded and the fragment arguments are left
        // alone.
        if (readParentWindowBounds) {
            // save the header view bounds and parent window position in the fragment arguments
            val transitionName = view.getTransitionNameCompat()
            // Comparing against header("") matches the header name for any event id, because the
            // id is only added as a suffix.
            if (!transitionName.isNullOrBlank() && transitionName.startsWith(MyTicketsToEventTicketsTransition.header(""))) {
                val bounds = Rect(view.left, view.top, view.right, view.bottom)
                // With no fragment, nothing is stored. A missing arguments Bundle is created and
                // then assigned back.
                fragment?.let { fragment ->
                    val args = fragment.arguments ?: Bundle()
                    // Keys join the prefix and the property name, for example "start" +
                    // "EventTicketsChangeBounds.bounds". That way the start and end captures don't
                    // overwrite each other.
                    args.putParcelable(prefix + PROP_BOUNDS, Rect(bounds))
                    args.putInt(prefix + PROP_PARENT_WINDOW_X, tempLocation[0])
                    args.putInt(prefix + PROP_PARENT_WINDOW_Y, tempLocation[1])
                    fragment.arguments = args
                }
            }
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        super.captureStartValues(transitionValues)
        captureValues(transitionValues, isStart = true)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        captureValues(transitionValues, isStart = false)
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null) return null
        if (endValues == null) return null
        // This is the same Rect object that ChangeBounds stored, so offsetting it in place changes
        // the start bounds super.createAnimator reads. If any value is missing, no animator is
        // created.
        val bounds = startValues.values[ANDROID_PROP_BOUNDS] as? Rect ?: return null
        val startParentWindowX = startValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentWindowY = startValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentWindowX = endValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentWindowY = endValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        val view = endValues.view
        if (view?.parent is RecyclerView) {
            // Example: the list sat at window x 0 at the start and at x 120 at the end. The start
            // rect moves by -120, so in the new parent's coordinates the view starts at the window
            // spot it had before.
            bounds.offset(startParentWindowX - endParentWindowX, startParentWindowY - endParentWindowY)
        }
        return super.createAnimator(sceneRoot, startValues, endValues)
    }

    companion object {
        /**
         * The key under which ChangeBounds stores its captured bounds Rect.
         */
        private const val ANDROID_PROP_BOUNDS = "android:changeBounds:bounds"
        const val PREFIX_START = "start"
        const val PREFIX_END = "end"
        val PROP_BOUNDS = EventTicketsChangeBounds::class.simpleName + ".bounds"
        internal val PROP_PARENT_WINDOW_X = EventTicketsChangeBounds::class.simpleName + ".parentWindowX"
        internal val PROP_PARENT_WINDOW_Y = EventTicketsChangeBounds::class.simpleName + ".parentWindowY"
    }
}
