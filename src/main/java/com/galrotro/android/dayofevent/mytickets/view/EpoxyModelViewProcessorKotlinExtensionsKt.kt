/*
 * These are Kotlin DSL helpers for building Epoxy models inside a ModelCollector block. Each
 * function creates a fresh model for one view type and lets the caller's lambda set it up through
 * that model's builder interface. The model is added to the collector only after the lambda
 * returns, so every property must be set inside the lambda. Because the functions are inline, the
 * lambda is inlined at each call site.
 */
package com.galrotro.android.dayofevent.mytickets.view

import com.airbnb.epoxy.ModelCollector

/**
 * Each call adds exactly one model, so calling a helper twice in one build adds two models. Epoxy
 * expects the ids set in each lambda to be distinct.
 */
public inline fun ModelCollector.myTicketsBuzzfeedBannerView(modelInitializer: MyTicketsBuzzfeedBannerViewModelBuilder.() -> kotlin.Unit) {
  // A new model instance is created on every call, and no model is reused across builds.
  val model_ = MyTicketsBuzzfeedBannerViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline fun ModelCollector.myTicketsBuzzfeedCardView(modelInitializer:
    MyTicketsBuzzfeedCardViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedCardViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline
    fun ModelCollector.myTicketsBuzzfeedEventTicketsPointerCompactView(modelInitializer:
    MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline
    fun ModelCollector.myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(modelInitializer:
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline
    fun ModelCollector.myTicketsBuzzfeedEventTicketsPointerFeaturedView(modelInitializer:
    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline fun ModelCollector.myTicketsBuzzfeedIngestionView(modelInitializer:
    MyTicketsBuzzfeedIngestionViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedIngestionViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline fun ModelCollector.myTicketsBuzzfeedInvalidView(modelInitializer:
    MyTicketsBuzzfeedInvalidViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedInvalidViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline fun ModelCollector.myTicketsBuzzfeedListVerticalHeaderView(modelInitializer:
    MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedListVerticalHeaderViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline fun ModelCollector.myTicketsBuzzfeedPromptNormalView(modelInitializer:
    MyTicketsBuzzfeedPromptNormalViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedPromptNormalViewModel_()
  modelInitializer(model_)
  add(model_)
}

public inline
    fun ModelCollector.myTicketsBuzzfeedTransferIncomingNormalView(modelInitializer:
    MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder.() -> kotlin.Unit) {
  val model_ = MyTicketsBuzzfeedTransferIncomingNormalViewModel_()
  modelInitializer(model_)
  add(model_)
}
