/*
 * Animates a slanted overlay over a RecyclerView while a new fragment enters. onCreateAnimator
 * finds the list's SlantItemDecoration and grid layout manager, creates an
 * EventTicketsSlantPathDrawable, stores it in the start values under "overlayDrawable", and
 * returns a 0-to-1 ValueAnimator whose frames feed bounds from the new fragment's arguments into
 * that drawable. getListener takes the drawable back out of the same start values, hands it to the
 * decoration for the transition's length, and detaches it at the end. The listener only attaches a
 * drawable if onCreateAnimator has already stored one in that map.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.LAYERED_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.NO_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.PERFORMER_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.TWO_LOGO
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.UNKNOWN
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter.Companion.PROP_BOUNDS
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter.Companion.PROP_IMAGE_BOUNDS
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter.Companion.PROP_PARENT_WINDOW_X
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter.Companion.PROP_PARENT_WINDOW_Y
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantEnter
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils.shiftRange
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx

/**
 * headerBackground is passed unchanged to the drawable on every animation frame as the header's
 * fill color.
 */
internal class EventTicketsCompactSlantEnter(
    private val newFragment: Fragment,
    @ColorInt private val headerBackground: Int,
) : GeneralizedTransition() {

    override fun onCaptureStart(
        view: View,
        values: MutableMap<String, Any?>,
    ) {
        // Start is captured as 1 and end as 0; onCreateAnimator does not read these values.
        values[PROP_PROGRESS] = 1f
    }

    override fun onCaptureEnd(
        view: View,
        values: MutableMap<String, Any?>,
    ) {
        values[PROP_PROGRESS] = 0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator? {
        // Any start view that is not a RecyclerView gets no animator.
        val startRecyclerView = startView as? RecyclerView ?: return null

        // Uses the first SlantItemDecoration registered on the list; with none, no animation runs.
        val slantDecoration = (0 until startRecyclerView.itemDecorationCount).asSequence()
            .map(startRecyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null
        // The start and end bounds are read from these arguments, so a fragment without arguments
        // gets no animator.
        val args = newFragment.arguments ?: return null

        val layoutManager = startRecyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        val drawableController = EventTicketsSlantPathDrawable()

        // Stashed so getListener can attach this same drawable to the decoration.
        startValues?.put("overlayDrawable", drawableController)

        val slantHeight = dpToPx(20f, sceneRoot.context)
        val slantWidth = dpToPx(8f, sceneRoot.context)

        // The header is looked up at adapter position 0 only if it is currently laid out;
        // otherwise headerLayout is null.
        val eventTicketsHeader = layoutManager.findViewByPosition(0) as? EventTicketsHeaderView
        val header = eventTicketsHeader?.data?.displayInfo
        val headerLayout = header?.layout

        // The performer image container fades in to full alpha only for the PERFORMER_IMAGE
        // layout.
        val performerImageContainerEndAlpha = if (headerLayout == PERFORMER_IMAGE) 255 else 0
        // A missing header is treated like the image layouts, using 0.14 as the lower bound passed
        // to shiftRange.
        val headerBottomAlphaFraction = when (headerLayout) {
            null, PERFORMER_IMAGE, LAYERED_IMAGE -> 0.14f
            NO_IMAGE, TWO_LOGO, UNKNOWN -> 0f
        }
        // The title ends fully opaque only for NO_IMAGE and UNKNOWN layouts.
        val japanTitleEndAlpha = when (headerLayout) {
            PERFORMER_IMAGE, TWO_LOGO, LAYERED_IMAGE, null -> 0
            NO_IMAGE, UNKNOWN -> 255
        }

        // Computed lazily on animation frames and then cached, so the work is not repeated on
        // every update.
        var backgroundStart: Rect? = null
        var backgroundEnd: Rect? = null
        var viewAndSlantHeight: Int? = null

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener listener@{ valueAnimator ->
                if (backgroundStart == null) {
                    val imageBounds1 = args.getParcelable<Rect?>("start${PROP_BOUNDS}")
                    val imageBounds2 = args.getParcelable<Rect?>("end${PROP_BOUNDS}")

                    val surfaceBounds1 = args.getParcelable<Rect?>("start${PROP_IMAGE_BOUNDS}")
                    val surfaceBounds2 = args.getParcelable<Rect?>("end${PROP_IMAGE_BOUNDS}")

                    // All four rects are required; if any is missing, backgroundStart stays null,
                    // this block runs again next frame, and the frame exits early below.
                    if (imageBounds1 != null && imageBounds2 != null && surfaceBounds1 != null && surfaceBounds2 != null) {
                        // A zero-height rect on the image's bottom edge, e.g. imageBounds1 left
                        // 16, bottom 200 and surfaceBounds1.right 300 give Rect(16, 200, 316,
                        // 200).
                        backgroundStart = Rect(
                            imageBounds1.left,
                            imageBounds1.bottom,
                            imageBounds1.left + surfaceBounds1.right,
                            imageBounds1.bottom,
                        )

                        // The end edge spans from x 0 to imageBounds2.right at
                        // imageBounds2.bottom, also zero height.
                        backgroundEnd = Rect(
                            0,
                            imageBounds2.bottom,
                            imageBounds2.right,
                            imageBounds2.bottom,
                        )
                    }

                    val start = backgroundStart
                    if (start != null) {
                        // Shift the start bounds by the difference between the old and new parent window positions
                        val oldParentWindowXStart = args.getInt("start${PROP_PARENT_WINDOW_X}")
                        val oldParentWindowYStart = args.getInt("start${PROP_PARENT_WINDOW_Y}")
                        val oldParentWindowXEnd = args.getInt("end${PROP_PARENT_WINDOW_X}")
                        val oldParentWindowYEnd = args.getInt("end${PROP_PARENT_WINDOW_Y}")

                        // Example: start X 0 and end X 40 give x = -40, moving the start rect 40
                        // px left; keys absent from the Bundle read as 0.
                        val x = oldParentWindowXStart - oldParentWindowXEnd
                        val y = oldParentWindowYStart - oldParentWindowYEnd

                        // Runs once per animation because backgroundStart is cached afterwards;
                        // only the start rect is shifted.
                        start.offset(x, y)
                    }
                }

                // Retried each frame until the decoration reports a pair; only its second value is
                // kept.
                if (viewAndSlantHeight == null) {
                    viewAndSlantHeight = slantDecoration.getViewAndSlantHeightForAnimation(layoutManager)?.second
                }

                // Until all three values exist, frames return without updating the drawable.
                val start = backgroundStart ?: return@listener
                val end = backgroundEnd ?: return@listener
                val startOrEndViewHeight = viewAndSlantHeight ?: return@listener

                // The drawable receives left, bottom and right edges for start and end plus the
                // current fraction, so it interpolates the shape itself; two alpha fractions go
                // through shiftRange with headerBottomAlphaFraction as their lower bound.
                drawableController.setValues(
                    start.left,
                    end.left,
                    start.bottom,
                    end.bottom,
                    start.right,
                    end.right,
                    slantHeight,
                    slantWidth,
                    0f,
                    0f,
                    0f,
                    headerBackground,
                    japanTitleEndAlpha,
                    255,
                    0,
                    performerImageContainerEndAlpha,
                    startOrEndViewHeight,
                    valueAnimator.animatedFraction,
                    shiftRange(
                        headerBottomAlphaFraction,
                        1f,
                        valueAnimator.animatedFraction,
                    ),
                    shiftRange(
                        headerBottomAlphaFraction,
                        1f,
                        valueAnimator.animatedFraction,
                    ),
                    valueAnimator.animatedFraction,
                    0f,
                    startRecyclerView,
                )
            }
        }
    }

    /**
     * Wraps the base listener so the overlay drawable is attached to the list's decoration during
     * the transition and removed afterwards.
     */
    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener {
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)

        // Without a drawable from onCreateAnimator, the base listener is returned unchanged.
        val drawableController = startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable ?: return listener
        // Cleared so a later call with the same map cannot attach this drawable again.
        startValues?.put("overlayDrawable", null)

        // Falls back to the end view when the start view is not a RecyclerView.
        val recyclerView = (startView as? RecyclerView) ?: (endView as? RecyclerView) ?: return listener

        val slantDecoration = (0 until recyclerView.itemDecorationCount).asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return listener
        // From here the decoration draws the overlay that the animator keeps updating.
        slantDecoration.drawable = drawableController

        return object : GeneralizedTransitionListener(listener) {
            /**
             * Calls removeFunction, then detaches the drawable so the decoration stops drawing the
             * overlay.
             */
            override fun onTransitionEnd() {
                removeFunction.invoke()
                slantDecoration.drawable = null
            }
        }
    }

    companion object {
        /**
         * Key for the progress value in the captured maps, built from
         * EventTicketsFeaturedSlantEnter's simple class name.
         */
        private val PROP_PROGRESS = "${EventTicketsFeaturedSlantEnter::class.java.simpleName}:progress"
    }
}
