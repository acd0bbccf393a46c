/*
 * Lets an Epoxy model collector add a line item model configured by a builder block.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.ticketSaleLineItemView(modelInitializer: TicketSaleLineItemViewModelBuilder.() -> Unit) {
    add(TicketSaleLineItemViewModel_().apply(modelInitializer))
}
