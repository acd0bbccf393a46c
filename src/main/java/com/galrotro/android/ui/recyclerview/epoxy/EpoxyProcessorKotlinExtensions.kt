/*
 * Kotlin DSL helpers that let an Epoxy model-building block add a divider or space model, running
 * the given initializer on each model before it is added.
 */
package com.galrotro.android.ui.recyclerview.epoxy

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.divider(modelInitializer: DividerEpoxyModelBuilder.() -> Unit) {
    add(
        DividerEpoxyModel_()
            .apply(modelInitializer)
    )
}

public fun ModelCollector.space(modelInitializer: SpaceEpoxyModelBuilder.() -> Unit) {
    add(
        SpaceEpoxyModel_()
            .apply(modelInitializer)
    )
}
