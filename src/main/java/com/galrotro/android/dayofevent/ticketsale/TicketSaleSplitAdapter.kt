package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.api.model.sales.SplitOption

/**
 * The split options of a listing in a spinner; the closed spinner and its drop-down show the same
 * row.
 */
class TicketSaleSplitAdapter : MaterialSpinnerAdapter<SplitOption, TicketSaleSplitViewHolder, TicketSaleSplitViewHolder>() {
    /**
     * The normal and drop-down holders are the same class bound from the same item, so the closed
     * spinner shows the chosen option exactly as its drop-down row does.
     */
    override fun onCreateNormalViewHolder(parent: ViewGroup) = TicketSaleSplitViewHolder(parent)

    override fun onCreateDropDownViewHolder(parent: ViewGroup) = TicketSaleSplitViewHolder(parent)

    override fun onBindNormalViewHolder(viewHolder: TicketSaleSplitViewHolder, position: Int) =
        viewHolder.onBindData(getItem(position))

    override fun onBindDropDownViewHolder(viewHolder: TicketSaleSplitViewHolder, position: Int) =
        viewHolder.onBindData(getItem(position))
}
