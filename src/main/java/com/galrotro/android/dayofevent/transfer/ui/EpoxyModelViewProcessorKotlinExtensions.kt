/*
 * Lets Epoxy model-building code add a configured TransferManagerViewModel_ in one call.
 */
package com.galrotro.android.dayofevent.transfer.ui

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.transferManagerView(modelInitializer: TransferManagerViewModelBuilder.() -> Unit) {
  add(TransferManagerViewModel_().apply { modelInitializer() })
}
