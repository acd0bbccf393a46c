/*
 * Kotlin DSL helpers that let an Epoxy ModelCollector build each of three initiation view models
 * inline.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.transferInitiationEventView(
    modelInitializer: TransferInitiationEventViewModelBuilder.() -> Unit,
) {
    // Each helper creates a fresh generated model and runs the caller's initializer on it through
    // apply, so its id and props are set before the model is added.
    add(TransferInitiationEventViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.transferInitiationHeaderView(
    modelInitializer: TransferInitiationHeaderViewModelBuilder.() -> Unit,
) {
    add(TransferInitiationHeaderViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.transferableTicketGroupHeaderView(
    modelInitializer: TransferableTicketGroupHeaderViewModelBuilder.() -> Unit,
) {
    add(TransferableTicketGroupHeaderViewModel_().apply { modelInitializer() })
}
