/*
 * Adds a new ticket view model, set up by the given builder lambda, to the collector.
 */
package com.galrotro.android.transfers

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.transferableTicketView(modelInitializer: TransferableTicketViewModelBuilder.() -> Unit) {
    add(TransferableTicketViewModel_().apply(modelInitializer))
}
