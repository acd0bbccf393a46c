/*
 * Adds a new page indicator on each call, so block gets 1-based pages whenever scrolling stops.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onNextPage(block: (Int) -> Unit) {
    addOnScrollListener(
        EventTicketsPageIndicator(block)
    )
}
