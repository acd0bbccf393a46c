package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

class TicketSaleLineItemsController internal constructor() : TypedEpoxyController<List<MarketplaceLineItem>>() {
    override fun buildModels(data: List<MarketplaceLineItem>) {
        for (lineItem in data) {
            ticketSaleLineItemView {
                // The id comes from the item's hash, so equal line items produce equal model ids.
                id(lineItem.hashCode())
                data(lineItem)
            }
        }
    }
}
