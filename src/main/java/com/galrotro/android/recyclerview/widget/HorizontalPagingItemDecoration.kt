package com.galrotro.android.recyclerview.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.roundToInt

/**
 * Spacing for a horizontal list that pages one item at a time: a gap between neighbouring items,
 * and a wider inset before the first and after the last item.
 */
class HorizontalPagingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed, or not yet laid out, has no adapter position; outRect is left as
        // it is.
        if (position == RecyclerView.NO_POSITION) return

        // Each neighbour adds half, so two items sit 8 dp apart: 4 dp from each side.
        val halfGap = dpToPx(GAP_DP / 2f, view.context).roundToInt()
        val edge = dpToPx(EDGE_DP, view.context).roundToInt()
        // With one item, position 0 is also last, so it gets the edge inset on both sides.
        val last = state.itemCount - 1

        outRect.left = if (position == 0) edge else halfGap
        outRect.right = if (position == last) edge else halfGap
    }

    private companion object {
        const val GAP_DP = 8f
        const val EDGE_DP = 16f
    }
}
