package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onScrollEnd] once, when the list next comes to rest, then removes itself.
 */
class ScrollEndListener(private val onScrollEnd: Runnable) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removed before the callback runs, so a scroll started from the callback cannot fire
            // it again.
            recyclerView.removeOnScrollListener(this)
            onScrollEnd.run()
        }
    }
}
