/*
 * Kotlin DSL helpers for Epoxy: each builds a fresh view model, applies the caller's builder block
 * to it, then adds it to the collector.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventTicketsHeaderCustomTicketsView(
  modelInitializer: EventTicketsHeaderCustomTicketsViewModelBuilder.() -> Unit,
) {
  add(EventTicketsHeaderCustomTicketsViewModel_().apply(modelInitializer))
}

fun ModelCollector.eventTicketsHeaderView(
  modelInitializer: EventTicketsHeaderViewModelBuilder.() -> Unit,
) {
  add(EventTicketsHeaderViewModel_().apply(modelInitializer))
}
