/*
 * Runs an enter transition that animates a slanted header shape on a RecyclerView from a start
 * rectangle to an end rectangle, both read from the new fragment's arguments. onCreateAnimator
 * checks the RecyclerView setup and creates an EventTicketsSlantPathDrawable. It also stores the
 * drawable in startValues under "overlayDrawable" and returns a 0-to-1 ValueAnimator that feeds
 * the drawable new values each frame. getListener later takes that drawable out of the same map,
 * attaches it to the SlantItemDecoration, and detaches it when the transition ends. For this
 * reason getListener depends on onCreateAnimator having run first with the same startValues map.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx

/**
 * newFragment supplies the bundle holding the start and end bounds, and headerBackground is passed
 * to the drawable as its colour argument.
 */
class EventTicketsFeaturedSlantEnter(
    private val newFragment: Fragment,
    private val headerBackground: Int
) : GeneralizedTransition() {

    /**
     * The start state records progress 1.0 and the end state records 0.0, so the two captures
     * always differ.
     */
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 1.0f
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 0.0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Only a RecyclerView start view gets an animator, and returning null skips the animation
        // for any other view.
        if (startView !is RecyclerView) return null

        // Uses the first SlantItemDecoration attached to the list, and without one there is
        // nothing to animate.
        val existingSlantItemDecoration = (0 until startView.itemDecorationCount)
            .asSequence()
            .map { startView.getItemDecorationAt(it) }
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null
        val bundle = newFragment.arguments ?: return null

        // The layout manager must be this exact subclass, because the decoration's
        // getViewAndSlantHeightForAnimation takes it as input.
        val gridLayout = startView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        // Pre-calculate resources
        val drawable = EventTicketsSlantPathDrawable()

        // Converted to pixels once here, then reused on every frame.
        val slantHeightDp = 20f.dpToPx(sceneRoot.context)
        val cornerRadius = 8f.dpToPx(sceneRoot.context)

        // Passes the drawable to getListener through the shared startValues map.
        startValues?.set("overlayDrawable", drawable)

        // These are filled in lazily inside the update listener and persist across frames through
        // the closure.
        var startBounds: Rect? = null
        var endBounds: Rect? = null
        var slantHeightForAnimation: Int? = null

        // The header is taken to be at adapter position 0. Only a laid-out header with a
        // PERFORMER_IMAGE layout makes the overlay start opaque (alpha 255), otherwise it starts
        // at 0.
        val headerView = gridLayout.findViewByPosition(0) as? EventTicketsHeaderView
        val headerTypeIsImage = headerView?.data?.displayInfo?.layout ==
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE

        val startAlpha: Int = if (headerTypeIsImage) 255 else 0

        val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener { animation ->
                // Initialize bounds
                if (startBounds == null) {
                    // Runs on the first frame. If the start bounds are missing from the bundle,
                    // startBounds stays null and the lookup is retried on every frame.
                    startBounds = bundle.getParcelable("start" + EventTicketsChangeBounds.PROP_BOUNDS)
                    endBounds = bundle.getParcelable("end" + EventTicketsChangeBounds.PROP_BOUNDS)
                    // Moves the start rect into the end parent's window coordinates. For example,
                    // a start parent at window x 100 and an end parent at x 40 shift it right by
                    // 60.
                    startBounds?.offset(
                        bundle.getInt("start" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_X) - bundle.getInt("end" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_X),
                        bundle.getInt("start" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y) - bundle.getInt("end" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y)
                    )
                }
                val viewAndSlantHeightForAnimation =
                    existingSlantItemDecoration.getViewAndSlantHeightForAnimation(gridLayout)
                // The slant height is latched from the first non-null result, and later frames
                // keep it even though the decoration is queried every frame.
                if (slantHeightForAnimation == null) {
                    slantHeightForAnimation = viewAndSlantHeightForAnimation?.second
                }

                // The drawable is only updated once startBounds, endBounds and the slant height
                // are all non-null, so earlier frames leave it unchanged.
                startBounds?.let { startBounds ->
                    endBounds?.let { endBounds ->
                        slantHeightForAnimation?.let { slantHeightForAnimation ->
                            drawable.setValues(
                                startBounds.left,
                                endBounds.left,
                                startBounds.bottom,
                                endBounds.bottom,
                                startBounds.right,
                                endBounds.right,
                                slantHeightDp,
                                cornerRadius,
                                0f,
                                cornerRadius,
                                0f,
                                headerBackground,
                                255,
                                255,
                                0,
                                startAlpha,
                                slantHeightForAnimation,
                                animation.animatedFraction, // shape animation is linear
                                AnimationUtils.shiftRange(
                                    0f,
                                    1f,
                                    animation.animatedFraction
                                ),
                                AnimationUtils.shiftRange(
                                    0f,
                                    1f,
                                    animation.animatedFraction
                                ),
                                animation.animatedFraction,
                                0f,
                                startView
                            )
                        }
                    }
                }
            }
        }

        return animator
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener {
        val onFinish = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        // If onCreateAnimator stored no drawable, the plain listener from the superclass is
        // returned.
        val drawable = startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable
            ?: return onFinish
        // Clearing the entry means a later call with this map cannot attach the same drawable
        // again.
        startValues?.set("overlayDrawable", null)
        // Prefers the start view and falls back to the end view.
        val rv = startView as? RecyclerView ?: endView as? RecyclerView ?: return onFinish
        val existingSlantItemDecoration = (0 until rv.itemDecorationCount)
            .asSequence()
            .map { rv.getItemDecorationAt(it) }
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return onFinish
        // The decoration draws this drawable for as long as it stays assigned.
        existingSlantItemDecoration.drawable = drawable
        return object : GeneralizedTransitionListener(onFinish) {
            /**
             * When the transition ends, removeFunction runs first and the decoration then stops
             * drawing the overlay.
             */
            override fun onTransitionEnd() {
                removeFunction()
                existingSlantItemDecoration.drawable = null
            }
        }
    }

    companion object {
        /**
         * The key is prefixed with the class's simple name, giving
         * "EventTicketsFeaturedSlantEnter:progress".
         */
        private val PROP_PROGRESS: String = EventTicketsFeaturedSlantEnter::class.java.simpleName + ":progress"
    }
}
