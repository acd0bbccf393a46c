/*
 * Adds a HorizontalCarouselViewModel_, set up by the given builder block, to the collector.
 */
package com.galrotro.android.ui.view.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.horizontalCarouselView(
  modelInitializer: HorizontalCarouselViewModelBuilder.() -> Unit
) {
  add(HorizontalCarouselViewModel_().apply(modelInitializer))
}
