/*
 * Epoxy DSL helpers: each builds a fresh generated model, runs the caller's builder block on it,
 * then adds it to the collector.
 */
package com.galrotro.android.transfers.recipient

import com.airbnb.epoxy.ModelCollector

@JvmSynthetic
inline fun ModelCollector.transferRecipientHeaderItemView(modelInitializer: TransferRecipientHeaderItemViewModelBuilder.() -> Unit) {
  add(TransferRecipientHeaderItemViewModel_().apply { modelInitializer() })
}

@JvmSynthetic
inline fun ModelCollector.transferRecipientItemView(modelInitializer: TransferRecipientItemViewModelBuilder.() -> Unit) {
  add(TransferRecipientItemViewModel_().apply { modelInitializer() })
}

@JvmSynthetic
inline fun ModelCollector.transferRecipientParsedItemView(modelInitializer: TransferRecipientParsedItemViewModelBuilder.() -> Unit) {
  add(TransferRecipientParsedItemViewModel_().apply { modelInitializer() })
}
