/*
 * Lets Epoxy builders create, configure and add a map widget model in one call.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.mapWidgetView(
    modelInitializer: MapWidgetViewModelBuilder.() -> Unit,
) {
    MapWidgetViewModel_()
        .apply(modelInitializer)
        .also { add(it) }
}
