/*
 * Builds a carousel item model, runs the setup block on it, then adds it to the collector.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.ticketsCarouselItemView(modelInitializer: TicketsCarouselItemViewModelBuilder.() -> Unit) {
    add(TicketsCarouselItemViewModel_().apply(modelInitializer))
}
