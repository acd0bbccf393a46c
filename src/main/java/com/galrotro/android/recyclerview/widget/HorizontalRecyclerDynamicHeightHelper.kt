/*
 * Measures children as the recycler attaches and detaches them, and after each change animates the
 * recycler's height to the largest value it holds. attachToRecyclerView has to run before any
 * callback, because adjustHeight reads the lateinit recyclerView. The first child after an empty
 * spell is read only once it is laid out, and the pending flag keeps later children from adjusting
 * until that happens. Children attached after the first are measured on the spot.
 */
package com.galrotro.android.recyclerview.widget

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController

/**
 * Keeps the height of the attached [RecyclerView] equal to the height of its tallest visible child,
 * measured without height constraints, and animates the recycler to that height whenever it changes.
 */
public class HorizontalRecyclerDynamicHeightHelper : RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Heights keyed by child view; detach removes the entry, so only attached children take part
     * in the maximum.
     */
    private val unconstrainedVisibleViewHeightMap: MutableMap<View, Int> = mutableMapOf()
    /**
     * Set on the first attach and cleared only when the map empties.
     */
    private var hasAttachedAtLeastOne: Boolean = false
    private lateinit var recyclerView: RecyclerView
    /**
     * Kept so that a new resize can stop the animation still running.
     */
    private var heightAnimatorController: ReentrantAnimatorController? = null
    private var isPendingAdjustment: Boolean = false

    override fun onChildViewAttachedToWindow(view: View) {
        if (hasAttachedAtLeastOne) {
            // Both specs are unspecified, so the measured height is the child's natural height
            // rather than one bounded by the recycler.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            unconstrainedVisibleViewHeightMap[view] = view.measuredHeight

            // While the first child's layout is still awaited, its adjustHeight call will include
            // this entry, so no adjustment is needed here.
            if (!isPendingAdjustment) {
                adjustHeight()
            }
        } else {
            hasAttachedAtLeastOne = true

            isPendingAdjustment = true

            // A laid-out view with no layout request already has a current measured height, so it
            // is read at once.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
                adjustHeight()
            } else {
                // Wait for the first child's layout before reading its height
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first, so the listener handles one layout pass only.
                        v.removeOnLayoutChangeListener(this)

                        unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
                        adjustHeight()
                    }
                })
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        unconstrainedVisibleViewHeightMap.remove(view)

        // The map empties after the last child leaves; the reset sends the next attach down the
        // wait-for-layout path and leaves the recycler at its current height.
        if (unconstrainedVisibleViewHeightMap.isEmpty()) {
            hasAttachedAtLeastOne = false
        } else {
            adjustHeight()
        }
    }

    public fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    private fun adjustHeight() {
        isPendingAdjustment = false

        // An empty map gives 0; heights of 120 and 180 give 180.
        val maxHeight = unconstrainedVisibleViewHeightMap.values.maxOrNull() ?: 0
        // If the recycler already measures at the target height, no animation is made.
        if (recyclerView.measuredHeight != maxHeight) {
            heightAnimatorController?.stop()
            heightAnimatorController = FeatureAnimator.createController(
                setOf(
                    AnimatorFeature.Resize(
                        axis = AnimatorFeature.Resize.Axis.Height,
                        startValue = null,
                        endValue = maxHeight.toFloat()
                    )
                )
            )
            heightAnimatorController?.bindViews(recyclerView)
            heightAnimatorController?.playForwardFromCurrentPosition()

            // Each tracked child is asked to redraw after the resize starts.
            unconstrainedVisibleViewHeightMap.keys.forEach { it.invalidate() }
        }
    }
}
