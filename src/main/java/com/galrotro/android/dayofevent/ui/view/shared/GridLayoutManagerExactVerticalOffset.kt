/*
 * Grid layout manager that reports a scroll offset and the vertical center of a slant to two
 * optional listeners after every completed layout. Both values are measured against the item at
 * the position slantIndexProvider returns. The heights of the items before that item are cached as
 * they appear on screen, summed, and combined with its top. When the slant item is not laid out,
 * the last offset is reported again and the slant is placed half a slant height above the top.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

class GridLayoutManagerExactVerticalOffset @JvmOverloads constructor(
    context: Context,
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val slantIndexProvider: () -> Int,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    private val halfSlantHeight = 20.dpToPx(context)

    /**
     * Heights stay cached after items scroll off screen, so earlier measurements still count;
     * positions that were never laid out count as zero.
     */
    private val childPositionToHeight = mutableMapOf<Int, Int>()

    var scrollUpdateListener: ((scroll: Int) -> Unit)? = null
    var slantUpdateListener: ((slant: Int) -> Unit)? = null

    private var scrolledY = 0

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        updateScrollAndSlant()
    }

    private fun updateChildHeights(endIndex: Int) {
        if (endIndex > 0) {
            (0..endIndex - 1).forEach {
                val child = findViewByPosition(it)
                if (child != null) {
                    childPositionToHeight[it] = child.height
                }
            }
        }
    }

    fun updateScrollAndSlant() {
        if (childCount == 0) return

        val viewToSlantUnder = getViewToSlantUnder()

        if (viewToSlantUnder != null) {
            val heightOfChildrenAboveSlant = getHeightOfChildrenAboveSlant()
            // Example: items 0 and 1 measured at 100 and 150, with the slant item at top -50 and
            // height 200, give scroll 250 + 50 = 300 and slant center 300 - 50 + 100 = 350.
            updateScroll(heightOfChildrenAboveSlant - viewToSlantUnder.top)
            updateSlant(scrolledY + viewToSlantUnder.top + viewToSlantUnder.height / 2)
        } else {
            updateScroll(scrolledY)
            updateSlant(-halfSlantHeight)
        }
    }

    fun getViewToSlantUnder(): View? {
        val slantIndex = slantIndexProvider()
        return findViewByPosition(slantIndex)
    }

    fun getHeightOfChildrenAboveSlant(startIndex: Int = 0): Int {
        var height = 0

        val slantIndex = slantIndexProvider()

        updateChildHeights(slantIndex)

        if (startIndex < slantIndex) {
            (startIndex..slantIndex - 1).forEach {
                val aboveHeight = childPositionToHeight[it] ?: 0
                height += aboveHeight
            }
        }

        return height
    }

    private fun updateSlant(slantCenterY: Int) {
        slantUpdateListener?.invoke(slantCenterY)
    }

    private fun updateScroll(scroll: Int) {
        scrolledY = scroll
        scrollUpdateListener?.invoke(scroll)
    }
}
