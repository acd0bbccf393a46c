/*
 * Kotlin DSL helpers for Epoxy model-building blocks that declare acknowledgement or
 * payment-method rows inline. Each one creates a fresh generated model, configures it with the
 * caller's builder lambda, and then adds it to the collector.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.transferAcceptExplicitAcknowledgementView(
    modelInitializer: TransferAcceptExplicitAcknowledgementViewModelBuilder.() -> Unit
) {
    // The initializer runs before add, so the id and all properties must be set inside the lambda.
    // The model is still added if the lambda sets nothing.
    TransferAcceptExplicitAcknowledgementViewModel_()
        .apply(modelInitializer)
        .also(this::add)
}
fun ModelCollector.transferAcceptImplicitAcknowledgementView(
    modelInitializer: TransferAcceptImplicitAcknowledgementViewModelBuilder.() -> Unit
) {
    TransferAcceptImplicitAcknowledgementViewModel_()
        .apply(modelInitializer)
        .also(this::add)
}
fun ModelCollector.transferAcceptPaymentMethodItemView(
    modelInitializer: TransferAcceptPaymentMethodItemViewModelBuilder.() -> Unit
) {
    TransferAcceptPaymentMethodItemViewModel_()
        .apply(modelInitializer)
        .also(this::add)
}
