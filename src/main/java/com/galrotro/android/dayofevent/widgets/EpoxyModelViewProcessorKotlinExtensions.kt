/*
 * Adds a GenericWidgetViewModel_ to the collector, configured by the given builder block.
 */
package com.galrotro.android.dayofevent.widgets

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.genericWidgetView(
    crossinline modelInitializer: GenericWidgetViewModelBuilder.() -> Unit,
) {
    add(GenericWidgetViewModel_().apply { modelInitializer() })
}
