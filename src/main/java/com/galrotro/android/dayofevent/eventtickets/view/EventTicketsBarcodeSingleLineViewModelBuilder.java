/*
 * Declares the chained setters for the single-line barcode row model: ids, lifecycle and
 * visibility listeners, the ticket data to show, and display options. Each method returns the
 * builder so calls can be strung together, and EventTicketsBarcodeSingleLineViewModel_ implements
 * all of them.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import java.util.List;

/**
 * The Epoxy build-scope marker limits which builder's methods can be reached inside nested Kotlin
 * builder lambdas.
 */
@EpoxyBuildScope
public interface EventTicketsBarcodeSingleLineViewModelBuilder {

  /**
   * The id overloads give the model a stable identity, and list diffing uses that identity to
   * treat models with equal ids as the same row.
   */
  EventTicketsBarcodeSingleLineViewModelBuilder id(long id);

  EventTicketsBarcodeSingleLineViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeSingleLineViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeSingleLineViewModelBuilder id(CharSequence key, long id);

  EventTicketsBarcodeSingleLineViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsBarcodeSingleLineViewModelBuilder id(Number... ids);

  EventTicketsBarcodeSingleLineViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener);

  EventTicketsBarcodeSingleLineViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener);

  EventTicketsBarcodeSingleLineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener);

  EventTicketsBarcodeSingleLineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener);

  /**
   * data takes one ticket and multiData takes a list. The model keeps both and passes each to the
   * view on its own, so setting one does not clear the other.
   */
  EventTicketsBarcodeSingleLineViewModelBuilder data(TicketMeta data);

  EventTicketsBarcodeSingleLineViewModelBuilder multiData(List<TicketMeta> multiData);

  EventTicketsBarcodeSingleLineViewModelBuilder maxFontSizeOverride(Float maxFontSizeOverride);

  EventTicketsBarcodeSingleLineViewModelBuilder colors(Colors colors);

  EventTicketsBarcodeSingleLineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
