/*
 * Builds the return animation for the event tickets list as a generalized transition that draws an
 * overlay on top of the scene root. onCreateAnimator reads the clicked and scrolled bounds from
 * the fragment's arguments, finds the list's slant decoration and grid layout manager, and chooses
 * one of three animators: a white fade, a slant path moving up, or a slant path moving down. It
 * puts the chosen drawable into startValues under "overlayDrawable". getListener shows an overlay
 * only when that same map already holds this drawable, and removes the overlay when the transition
 * ends.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.view.extensions.setAlpha

/**
 * The fragment's arguments supply every bound the animators use, and headerBackground is passed
 * unchanged to each EventTicketsSlantPathDrawable.setValues call.
 */
class EventTicketsCompactSlantReturn(
    private val fragment: Fragment,
    val headerBackground: Int
) : GeneralizedTransition() {
    companion object {
        /**
         * The key is prefixed with the class name so it cannot collide with keys that other
         * transitions put into the same values maps.
         */
        private val PROP_PROGRESS = EventTicketsCompactSlantReturn::class.java.simpleName + ":progress"
    }

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        // Progress runs from 1 at the start to 0 at the end, but the animators here are driven by
        // animatedFraction instead.
        values[PROP_PROGRESS] = 1f
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Only a RecyclerView start view gets an animator; any other view returns null, and so
        // does each missing argument or decoration below.
        val recyclerView: RecyclerView = startView as? RecyclerView ?: return null

        val args = fragment.arguments ?: return null
        // Keys with the "start" prefix hold the clicked view's values and keys with the "end"
        // prefix hold the scroll state; Bundle.getInt yields 0 for an absent window Y.
        val clickedViewBounds = args.getParcelable<Parcelable>("start" + EventTicketsBackgroundViewEnter.PROP_BOUNDS) as? Rect ?: return null
        val scrollStateBounds = args.getParcelable<Parcelable>("end" + EventTicketsBackgroundViewEnter.PROP_BOUNDS) as? Rect ?: return null
        val clickedImageViewBounds = args.getParcelable<Parcelable>("start" + EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS) as? Rect ?: return null
        val clickedParentWindowY = args.getInt("start" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)
        val scrollParentWindowY = args.getInt("end" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)

        // Takes the first SlantItemDecoration attached to the list.
        val slant = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null
        val gridLayout = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null

        val firstView = gridLayout.findViewByPosition(0)
        // When the decoration returns null, both values become null, which sends control into the
        // fade branch.
        val (topView, slantOffset) = slant.getViewAndSlantHeightForAnimation(gridLayout) ?: Pair(null, null)

        val context = sceneRoot.context
        val extraSpacing = 20f.dpToPx(context)
        val shadowSize = 8f.dpToPx(context)
        // This is null when position 0 is not laid out or is not a header view, and then the image
        // alpha is 0.
        val headerLayout = (firstView as? EventTicketsHeaderView)?.data?.displayInfo?.layout

        // The image is only kept visible for the performer image layout
        val imageAlpha = if (headerLayout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0

        // Fades when the top view is scrolled more than half its height plus the spacing above the
        // list. For example, with a height of 200 and a spacing of 60px, the threshold is -160, so
        // a top of -170 fades.
        if (topView == null || topView.top < -topView.height / 2 - extraSpacing) {
            // Fade out animation

            val overlayColor = ColorDrawable(Color.WHITE)
            startValues?.put("overlayDrawable", overlayColor)

            val contentWidth = recyclerView.width
            val contentHeight = recyclerView.height

            // At fraction 0.5 with a height of 1000, the white overlay spans y 500 to 1500 at half
            // alpha, so it slides down while it fades out.
            return ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { anim ->
                    val overlayY = (contentHeight * anim.animatedFraction).toInt()

                    overlayColor.setAlpha(1f - anim.animatedFraction)
                    overlayColor.setBounds(0, overlayY, contentWidth, overlayY + contentHeight)
                    overlayColor.invalidateSelf()
                }
            }
        } else if (firstView != null && slantOffset != null) {
            // Move up animation

            val overlayPath = EventTicketsSlantPathDrawable()
            startValues?.put("overlayDrawable", overlayPath)

            // This branch needs a top view that is still mostly visible, plus a laid-out first
            // view and a slant offset. For example, a clicked bottom of 900, a click-time window Y
            // of 300 and a current window Y of 100 give a shapeBottom of 1100.
            val firstViewBottom = firstView.bottom
            // Bottom of the clicked view, translated into the current window position
            val shapeBottom = clickedViewBounds.bottom + clickedParentWindowY - scrollParentWindowY

            return ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { anim ->
                    overlayPath.setValues(
                        0,
                        clickedViewBounds.left,
                        firstViewBottom,
                        shapeBottom,
                        scrollStateBounds.right,
                        clickedViewBounds.left + clickedImageViewBounds.right,
                        extraSpacing,
                        shadowSize,
                        0f,
                        0f,
                        0f,
                        headerBackground,
                        255,
                        0,
                        imageAlpha,
                        0,
                        slantOffset,
                        anim.animatedFraction,
                        1f - AnimationUtils.shiftRange(0f, 0.5f, anim.animatedFraction),
                        AnimationUtils.shiftRange(0f, 0.5f, anim.animatedFraction),
                        anim.animatedFraction,
                        0f,
                        recyclerView
                    )
                }
            }
        } else {
            // Move down compact view animation

            val overlayPath = EventTicketsSlantPathDrawable()
            startValues?.put("overlayDrawable", overlayPath)

            // The failed first test guarantees topView is non-null here, while firstView or
            // slantOffset is null. For example, with a root height of 2000 and a top view height
            // of 300, the shift is 150 and shapeBottomEnd is -2150.
            val clickedImageYShift = topView.height / 2
            val topViewTop = topView.top
            val shapeBottomEnd = -sceneRoot.height - clickedImageYShift
            val fullHeight = sceneRoot.height.toFloat()

            return ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { anim ->
                    overlayPath.setValues(
                        0,
                        0,
                        topViewTop,
                        shapeBottomEnd,
                        scrollStateBounds.right,
                        scrollStateBounds.right,
                        extraSpacing,
                        0f,
                        0f,
                        0f,
                        0f,
                        headerBackground,
                        255,
                        255,
                        imageAlpha,
                        imageAlpha,
                        clickedImageYShift,
                        anim.animatedFraction,
                        1f,
                        1f,
                        1f,
                        1f,
                        recyclerView,
                        0f,
                        fullHeight,
                        fullHeight,
                        fullHeight * 2
                    )
                }
            }
        }
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener {
        // Without a drawable or an anchor view, the parent listener is returned unchanged and no
        // overlay is added.
        val superListener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        val overlayDrawable = startValues?.get("overlayDrawable") as? Drawable ?: return superListener
        val anchor = startView ?: endView ?: return superListener
        val overlayView = View(anchor.context)
        overlayView.layoutParams = ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        overlayView.background = overlayDrawable

        // Lay the overlay out over the whole scene root
        overlayView.measure(
            View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY)
        )
        overlayView.layout(0, 0, sceneRoot.width, sceneRoot.height)

        sceneRoot.overlay.add(overlayView)

        return object : GeneralizedTransitionListener(superListener) {
            // Only the end callback is overridden: it runs removeFunction first and then detaches
            // the overlay view.
            override fun onTransitionEnd() {
                removeFunction.invoke()
                sceneRoot.overlay.remove(overlayView)
            }
        }
    }
}
