/*
 * Declares the chained setters for the square row-and-seat barcode model: ids, lifecycle and
 * visibility listeners, a data value, and a span-size callback. Each method returns the builder so
 * calls can be strung together.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import kotlin.Pair;

/**
 * The Epoxy build-scope marker keeps nested Kotlin builder lambdas from reaching an outer
 * builder's methods.
 */
@EpoxyBuildScope
public interface EventTicketsBarcodeSquareRowSeatViewModelBuilder {

  /**
   * Each id overload sets the model's identity, which list diffing uses to match old rows with new
   * ones.
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(long id);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(CharSequence key, long id);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(Number... ids);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener);

  EventTicketsBarcodeSquareRowSeatViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener);

  /**
   * data takes a single Pair of TicketMeta values, so two tickets travel together as one attribute
   * instead of as separate setters.
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder data(Pair<TicketMeta, TicketMeta> data);

  /**
   * spanSizeOverride takes a callback that decides how many grid columns the row spans, used in
   * place of the model's own span size.
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
