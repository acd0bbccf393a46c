/*
 * Let model-building code add either error view's generated model, running the lambda on that
 * model before adding it to the collector.
 */
package com.galrotro.android.epoxy.view

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.epoxyErrorMessageView(crossinline modelInitializer: EpoxyErrorMessageViewModelBuilder.() -> Unit) {
    add(EpoxyErrorMessageViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.galroTroApiFailureFullSpanView(crossinline modelInitializer: GalroTroApiFailureFullSpanViewModelBuilder.() -> Unit) {
    add(GalroTroApiFailureFullSpanViewModel_().apply(modelInitializer))
}
