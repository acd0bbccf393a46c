/*
 * Chooses which items get the inset purely by view class, on top of the base decoration's spacing.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView
import com.galrotro.android.ui.adapter.recycler.decoration.InsetSpacingItemDecoration

/**
 * An [InsetSpacingItemDecoration] that insets [OrderStatusMultipleParentView]
 * and [OrderStatusHeaderCardView] items.
 */
class OrderStatusInsetSpacingItemDecoration(
    spacing: Int
) : InsetSpacingItemDecoration(spacing, 0) {
    /**
     * Checked per item view: true only for the two order status view types, false for every other
     * view, whatever its adapter position.
     */
    override fun isInset(view: View, parent: RecyclerView): Boolean {
        return view is OrderStatusMultipleParentView || view is OrderStatusHeaderCardView
    }
}
