package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

class TicketSaleLineItemsController internal constructor() : TypedEpoxyController<List<MarketplaceLineItem>>() {
    override fun buildModels(data: List<MarketplaceLineItem>) {
        for ((index, lineItem) in data.withIndex()) {
            ticketSaleLineItemView {
                // The id comes from the item's position, so every line item gets a distinct model id.
                id(index)
                data(lineItem)
            }
        }
    }
}
