/*
 * Binds one split option into a RecyclerView row. Unless a binding is passed in, the row layout is
 * inflated into parent without being attached. onBindData sets the label, takes the description
 * from MarketplaceUtils, and lets textOrGoneIfEmpty handle the annotation text.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleSplitItemBinding
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.textOrGoneIfEmpty
import com.galrotro.api.model.sales.SplitOption

class TicketSaleSplitViewHolder(
    parent: ViewGroup,
    val binding: SgTicketSaleSplitItemBinding = SgTicketSaleSplitItemBinding
        .inflate(
            parent.layoutInflater(),
            parent,
            false
        )

) : RecyclerView.ViewHolder(
    binding.root
) {
    fun onBindData(data: SplitOption) {
        binding.textLabel.text = data.label
        binding.textDescription.text = MarketplaceUtils.getDisplayDescription(data)
        binding.textAnnotation.textOrGoneIfEmpty = data.annotationText
    }
}
