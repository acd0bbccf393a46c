/*
 * Kotlin builder functions for Epoxy models. Each one creates a fresh model and lets the caller
 * configure it through the builder interface. Only then does it add the model to the collector, so
 * settings are complete before it is registered.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.galrotro.android.dayofevent.orderstatus.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.orderStatusHeaderCardView(modelInitializer: OrderStatusHeaderCardViewModelBuilder.() -> Unit) {
  val modelView = OrderStatusHeaderCardViewModel_()
  modelInitializer(modelView)
  add(modelView)
}

fun ModelCollector.orderStatusHeaderView(modelInitializer: OrderStatusHeaderViewModelBuilder.() -> Unit) {
  val modelView = OrderStatusHeaderViewModel_()
  modelInitializer(modelView)
  add(modelView)
}

fun ModelCollector.orderStatusMultipleParentView(modelInitializer: OrderStatusMultipleParentViewModelBuilder.() -> Unit) {
  val modelView = OrderStatusMultipleParentViewModel_()
  modelInitializer(modelView)
  add(modelView)
}
