package com.galrotro.android.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smoothly scrolls a list back to its first item, stopping with that item's start edge at the
 * start of the list.
 */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    init {
        targetPosition = 0
    }

    /**
     * Snaps to start on both axes, so the first item lands flush at the start in vertical and
     * horizontal lists alike.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
