/*
 * Adds a PayoutMethodViewModel_, configured by the given builder lambda, to an Epoxy
 * ModelCollector.
 */
package com.galrotro.android.payoutmethods

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.payoutMethodView(modelInitializer: PayoutMethodViewModelBuilder.() -> Unit) {
  add(PayoutMethodViewModel_().apply(modelInitializer))
}
