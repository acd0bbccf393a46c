package com.galrotro.android.ui.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Performs a smooth scroll of the scroll view vertically so that the view
 * referenced by `targetView` is brought as close as possible into
 * the scroll view window.
 * @param targetView view we want to scroll into view
 * @param targetHeight target height of the view...may be different than current height
 * because scale animation has not yet finished
 * @param bottomPadding padding added below the targetView
 * @param callback executed when scrolling has finished
 */
fun ScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null
) {
    scrollIntoViewVertically(
        this,
        targetView,
        targetHeight,
        bottomPadding,
        callback
    ) { y -> smoothScrollTo(0, y) }
}

/**
 * Performs a smooth scroll of the nested scroll view vertically so that the view
 * referenced by `targetView` is brought as close as possible into
 * the nested scroll view window.
 * @param targetView view we want to scroll into view
 * @param targetHeight target height of the view...may be different than current height
 * because scale animation has not yet finished
 * @param bottomPadding padding added below the targetView
 * @param callback executed when scrolling has finished
 */
fun NestedScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null
) {
    scrollIntoViewVertically(
        this,
        targetView,
        targetHeight,
        bottomPadding,
        callback
    ) { y -> smoothScrollTo(0, y) }
}

/**
 * Shared by ScrollView and NestedScrollView, which have no common smoothScrollTo type, so
 * scrolling is passed in as scrollCallback.
 */
private fun scrollIntoViewVertically(
    scrollView: View,
    targetView: View,
    targetHeight: Int,
    bottomPadding: Int,
    callback: AnimationUtils.Callback?,
    scrollCallback: (Int) -> Unit
) {
    val scroll_area_coord: IntArray = intArrayOf(0,0)
    val child_coord: IntArray = intArrayOf(0,0)
    // Both positions are read in screen coordinates so their difference is the child's offset
    // within the visible area.
    scrollView.getLocationOnScreen(scroll_area_coord)
    targetView.getLocationOnScreen(child_coord)

    val visible_height = scrollView.height

    //if child is higher than visible area
    var d_scroll_amount_from_top: Float = (child_coord[1] - scroll_area_coord[1]).toFloat()

    // When the child is taller than the visible area, the starting offset is kept, which scrolls
    // the child's top to the area's top.
    if (targetHeight > visible_height) {
        //If child is taller than the scroll area, bring its top to the top
        // of the scroll area
    } else if (child_coord[1] + targetHeight + bottomPadding > scroll_area_coord[1] + visible_height) {
        //else if child is lower than visible area
        d_scroll_amount_from_top =
            (child_coord[1] + targetHeight + bottomPadding - (scroll_area_coord[1] + visible_height)).toFloat()
        //child is above the visible area
    } else if (child_coord[1]< scroll_area_coord[1]) {
        d_scroll_amount_from_top=(child_coord[1] - scroll_area_coord[1]).toFloat()
    } else {
        d_scroll_amount_from_top = 0f
    }
    // Zero means no movement, so no animator runs and the callback fires at once.
    if (d_scroll_amount_from_top!=0f) {
        val from = scrollView.scrollY
        // The offset is relative, so it is added to the current scroll position.
        val to = (from + d_scroll_amount_from_top).toInt()
        ValueAnimator.ofInt(from, to).apply {
            duration = 250
            // Each frame's value is handed to the caller's scroll function as an absolute y.
            addUpdateListener { scrollCallback(it.animatedValue as Int) }
            // onComplete fires only from onAnimationEnd, after the last frame.
            if (callback != null) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback.onComplete()
                }
            })
            start()
        }
    } else {
        callback?.onComplete()
    }
}
