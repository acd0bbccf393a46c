/*
 * Keeps the status bar icon color in step with the list on every scroll, using the first visible
 * row; other layout managers are ignored, and a detached fragment makes requireActivity throw.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.syncStatusBarIconColor

@Suppress(
    "DEPRECATION"
)
internal class ScrollStatusBarIconListener(
    private val list: RecyclerView,
    private val fragment: EventTicketsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = list.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            val activity = fragment.requireActivity()
            // True for any position but 0, including -1 when nothing is visible.
            syncStatusBarIconColor(activity, firstItemPosition != 0)
        }
    }
}
