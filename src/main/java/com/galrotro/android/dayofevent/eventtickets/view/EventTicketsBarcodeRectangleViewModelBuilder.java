/*
 * Declares the chainable setter surface for one barcode ticket row in an Epoxy list. Each method
 * stores one value or callback and returns the builder, so calls can be strung together before the
 * row is added. EventTicketsBarcodeRectangleViewModel_ implements it and returns itself from every
 * method.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@EpoxyBuildScope
public interface EventTicketsBarcodeRectangleViewModelBuilder {
  /**
   * The id overloads build the row's identity from longs, strings or mixed keys. Epoxy uses that
   * identity to match this row with the previous one when it diffs the list.
   */
  EventTicketsBarcodeRectangleViewModelBuilder id(long id);

  EventTicketsBarcodeRectangleViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeRectangleViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeRectangleViewModelBuilder id(CharSequence id, long id2);

  EventTicketsBarcodeRectangleViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsBarcodeRectangleViewModelBuilder id(Number... ids);

  EventTicketsBarcodeRectangleViewModelBuilder displayMode(
      EventTicketGroup.DisplayMode displayMode);

  EventTicketsBarcodeRectangleViewModelBuilder ticket(EventTicket ticket);

  EventTicketsBarcodeRectangleViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  /**
   * If this is never called, the implementing model keeps its default of false.
   */
  EventTicketsBarcodeRectangleViewModelBuilder onlyItem(boolean onlyItem);

  EventTicketsBarcodeRectangleViewModelBuilder colors(Colors colors);

  EventTicketsBarcodeRectangleViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

  /**
   * The callback receives the clicked ticket and its group and returns Kotlin Unit, so a Kotlin
   * lambda can be passed directly.
   */
  EventTicketsBarcodeRectangleViewModelBuilder ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

  EventTicketsBarcodeRectangleViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The four listener setters are typed on the concrete model and view, so callbacks receive both
   * without casts.
   */
  EventTicketsBarcodeRectangleViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

  EventTicketsBarcodeRectangleViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

  EventTicketsBarcodeRectangleViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

  EventTicketsBarcodeRectangleViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);
}
