package com.galrotro.android.dayofevent.widgets.imagecard

import com.airbnb.epoxy.ModelCollector

/**
 * Builds a [GenericImageCardViewModel_] with [modelInitializer] and adds it to this collector.
 */
fun ModelCollector.genericImageCardView(modelInitializer: GenericImageCardViewModelBuilder.() -> Unit) {
    // The model is configured fully before being added, so the collector never holds a half-built
    // model.
    GenericImageCardViewModel_().apply(modelInitializer).also {
        add(it)
    }
}
