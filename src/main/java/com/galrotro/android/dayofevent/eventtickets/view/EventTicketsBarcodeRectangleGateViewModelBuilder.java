/*
 * Declares the chainable setters for configuring an Epoxy model that shows an
 * EventTicketsBarcodeRectangleGateView. Every method returns the builder so calls can be strung
 * together. The id overloads give the model its identity for Epoxy's diffing. The property setters
 * carry a ticket, its group, colors, display mode and flags to the view, and the listener setters
 * hook into binding and visibility events.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Marks the builder as a Kotlin DSL scope, so that inside nested model-building lambdas an outer
 * builder's setters cannot be called implicitly.
 */
@EpoxyBuildScope
public interface EventTicketsBarcodeRectangleGateViewModelBuilder {
  EventTicketsBarcodeRectangleGateViewModelBuilder id(long id);

  /**
   * Epoxy ids are a single long, so the keyed and multi-part overloads combine or hash their parts
   * into one value; different inputs can collide, and each model in a list needs a distinct
   * result.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(CharSequence key, long id);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(CharSequence key,
      CharSequence... otherIds);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(Number... ids);

  EventTicketsBarcodeRectangleGateViewModelBuilder onlyItem(boolean onlyItem);

  EventTicketsBarcodeRectangleGateViewModelBuilder ticket(EventTicket ticket);

  EventTicketsBarcodeRectangleGateViewModelBuilder colors(Colors colors);

  EventTicketsBarcodeRectangleGateViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

  EventTicketsBarcodeRectangleGateViewModelBuilder brightnessModeEnabled(
      boolean brightnessModeEnabled);

  /**
   * Takes already-built Epoxy models rather than raw ticket data.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  EventTicketsBarcodeRectangleGateViewModelBuilder ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

  EventTicketsBarcodeRectangleGateViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsBarcodeRectangleGateViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
