package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Base scroll listener for lists whose subclasses react to scrolling as it starts, runs and stops:
 * [onScrollingStarted] when the list leaves the idle state, [onScrollingStopped] when it returns to it.
 */
abstract class RecyclerViewStartStopScrollListener : RecyclerView.OnScrollListener() {

    private var scrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val nowScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        // Moving from dragging to settling still counts as scrolling. Only the change from idle to
        // moving, and back, fires a callback.
        if (nowScrolling == scrolling) return
        scrolling = nowScrolling
        if (nowScrolling) onScrollingStarted() else onScrollingStopped()
    }

    abstract fun onScrollingStarted()

    abstract fun onScrollingStopped()
}
