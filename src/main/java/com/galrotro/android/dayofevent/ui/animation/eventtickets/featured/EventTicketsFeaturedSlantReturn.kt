/*
 * Plays a 0-to-1 animator that draws an overlay over the scene root while a slanted ticket list
 * goes away, and removes that overlay when the transition ends. onCreateAnimator reads start and
 * end bounds from the fragment arguments and chooses one of three drawings, depending on whether
 * the slant section and the header row can be found. It stores the drawable in startValues under
 * "overlayDrawable" and returns an animator that pushes each frame's fraction into it. getListener
 * finds a drawable only if onCreateAnimator has already stored one in the same startValues map, so
 * the animator must be created first.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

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
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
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
 * The fragment is used only for its arguments, and headerBackground is passed unchanged to both
 * slant drawables.
 */
class EventTicketsFeaturedSlantReturn(
    private val fragment: Fragment,
    val headerBackground: Int
) : GeneralizedTransition() {

    companion object {
        /**
         * Prefixing the key with the class's simple name keeps it apart from keys that other
         * transitions write into the same values map.
         */
        private val PROP_PROGRESS = "${EventTicketsFeaturedSlantReturn::class.java.simpleName}:progress"
    }

    /**
     * The capture steps store fixed values, 1 at the start and 0 at the end, and do not measure
     * the view.
     */
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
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
        // Every missing prerequisite returns null, so no animator is built and no overlay drawable
        // is stored for getListener.
        val slantRecyclerView = startView as? RecyclerView ?: return null
        val arguments = fragment.arguments ?: return null
        // Both keys are "start" or "end" followed by the shared bounds property name, and each
        // stored value must be a Rect.
        val startBounds = arguments.getParcelable<Parcelable>("start" + EventTicketsChangeBounds.PROP_BOUNDS) as? Rect ?: return null
        val endBounds = arguments.getParcelable<Parcelable>("end" + EventTicketsChangeBounds.PROP_BOUNDS) as? Rect ?: return null

        // Decorations are checked in index order and the first SlantItemDecoration wins; if there
        // is none, the transition produces nothing.
        val itemDecoration = (0 until slantRecyclerView.itemDecorationCount).asSequence()
            .map(slantRecyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null

        val layoutManager = (slantRecyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset) ?: return null
        // This is non-null only while the row at position 0 is laid out, which means the header is
        // on screen.
        val slantHeader = layoutManager.findViewByPosition(0)
        // A null section selects the detached branch below, and only the other two branches use
        // its height.
        val slantSection = itemDecoration.getViewAndSlantHeightForAnimation(layoutManager)?.first
        val rootContext = sceneRoot.context
        // The corner radius of 20dp and the slant offset of 8dp are converted to pixels once and
        // reused on every frame.
        val cornerRadius = dpToPx(20f, rootContext)
        val slantOffset = dpToPx(8f, rootContext)

        return when {
            // if - Detached Case
            slantSection == null -> {
                // A white fill slides down by the list's full height while it fades. With a height
                // of 1000 at fraction 0.5, its bounds run from 500 to 1500 and its alpha is 0.5.
                val overlayDrawable = ColorDrawable(Color.WHITE)
                // The drawable is stored here so that getListener can place it in the scene root's
                // overlay.
                startValues?.set("overlayDrawable", overlayDrawable)

                val sectionWidth = slantRecyclerView.width
                val sectionHeight = slantRecyclerView.height

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        val top = (sectionHeight * it.animatedFraction).toInt()
                        overlayDrawable.setAlpha(alpha = 1f - it.animatedFraction)
                        overlayDrawable.setBounds(0, top, sectionWidth, top + sectionHeight)
                        overlayDrawable.invalidateSelf()
                    }
                }
            }

            // elseif - Include Header Case
            slantHeader != null -> {
                val overlayDrawable = EventTicketsSlantPathDrawable()
                startValues?.set("overlayDrawable", overlayDrawable)

                val headerSlantHeightHalf = slantSection.height / 2
                // The slant starts 5dp above the bottom edge of the header.
                val slantSectionTop = slantHeader.bottom - dpToPx(5, slantHeader.context)

                // Title overlay is only visible on performer image layouts
                val eventTitleAlpha =
                    if ((slantHeader as? EventTicketsHeaderView)?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) {
                        255
                    } else {
                        0
                    }

                // This is the gap between the header and the slant section. With a header bottom
                // of 400, a section top of 600 and a section height of 120, the value passed below
                // is 200 + 60 = 260.
                val headerHeight = slantSection.top - slantHeader.bottom

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        // The five progress values on each frame are the fraction, its complement,
                        // a shiftRange of the fraction, the fraction again, and 0.
                        overlayDrawable.setValues(
                            endBounds.left,
                            startBounds.left,
                            slantSectionTop,
                            startBounds.bottom,
                            endBounds.right,
                            startBounds.right,

                            cornerRadius,
                            slantOffset,
                            0f,
                            slantOffset,
                            0f,

                            headerBackground,
                            255,
                            255,
                            eventTitleAlpha,
                            0,

                            headerHeight + headerSlantHeightHalf,

                            it.animatedFraction,
                            1f - it.animatedFraction,
                            AnimationUtils.shiftRange(0f, 0.5f, it.animatedFraction),
                            it.animatedFraction,
                            0f,

                            slantRecyclerView
                        )
                    }
                }
            }

            // else - Slant section Only
            else -> {
                val overlayDrawable = EventTicketsSlantPathDrawable()
                startValues?.set("overlayDrawable", overlayDrawable)

                val headerSlantHeightHalf = slantSection.height / 2
                // Without a header on screen, the slant is anchored at the section's own top.
                val slantSectionTop = slantSection.top

                // With a scene height of 2000, a section height of 100 and a top of 300, offset is
                // -2050, offset2 is 2300 and offset2 * 2 is 4600.
                val offset = -sceneRoot.height - headerSlantHeightHalf
                val offset2 = sceneRoot.height + slantSectionTop.toFloat()

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        // Here every alpha is 255, and only the first and last progress values
                        // change: the first rises with the fraction and the last falls as 1 -
                        // fraction.
                        overlayDrawable.setValues(
                            endBounds.left,
                            startBounds.left,
                            slantSectionTop,
                            offset,
                            endBounds.right,
                            startBounds.right,

                            cornerRadius,
                            0f,
                            0f,
                            0f,
                            0f,

                            headerBackground,
                            255,
                            255,
                            255,
                            255,

                            headerSlantHeightHalf,

                            it.animatedFraction,
                            1f,
                            1f,
                            1f,
                            1f - it.animatedFraction,

                            slantRecyclerView,

                            slantSectionTop.toFloat(),
                            offset2,
                            offset2,
                            offset2 * 2
                        )
                    }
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
        // The base listener is returned unchanged when no drawable was stored or when both views
        // are null.
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        val drawable = startValues?.get("overlayDrawable") as? Drawable ?: return listener
        val dummyView = (startView ?: endView) ?: return listener

        // A view added to an overlay is not laid out by its parent. This one is therefore measured
        // and laid out by hand to the scene root's size, so its drawable background covers the
        // whole root.
        val view = View(dummyView.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = drawable
            measure(
                View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, sceneRoot.width, sceneRoot.height)
        }
        sceneRoot.overlay.add(view)

        return object : GeneralizedTransitionListener(listener) {
            // When the transition ends, the listener runs removeFunction and then takes the
            // overlay view away.
            override fun onTransitionEnd() {
                removeFunction()
                sceneRoot.overlay.remove(view)
            }
        }
    }
}
