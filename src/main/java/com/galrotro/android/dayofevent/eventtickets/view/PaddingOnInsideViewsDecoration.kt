package com.galrotro.android.dayofevent.eventtickets.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [padding] pixels between neighbouring items, none before the first or after the last.
 */
class PaddingOnInsideViewsDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Every item but the last gets a bottom gap: with 3 items, positions 0 and 1 get padding.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = padding
        }
    }
}
