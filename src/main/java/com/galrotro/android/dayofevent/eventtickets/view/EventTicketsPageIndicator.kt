/*
 * Reports the 1-based position of the last fully visible item to block each time scrolling comes
 * to rest.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("CanBeParameter")
class EventTicketsPageIndicator(val block: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Layout managers that are not linear are ignored.
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = layoutManager.findLastCompletelyVisibleItemPosition()
            recyclerView.setPosition(position)
        }
    }

    private fun RecyclerView.setPosition(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            // Adds 1 to turn the 0-based position into a page number, so position 0 reports 1.
            // NO_POSITION, when no item is fully visible, reports nothing.
            block(position + 1)
        }
    }

}
