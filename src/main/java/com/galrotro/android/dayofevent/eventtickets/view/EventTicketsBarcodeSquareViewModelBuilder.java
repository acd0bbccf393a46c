/*
 * Declares the chainable setters used to configure a square ticket barcode model, where every
 * method returns the builder so calls can be chained in one expression. EpoxyBuildScope marks it
 * for Epoxy's Kotlin builder DSL. Values cover the ticket, its group, display mode, colors and
 * nested models, plus click callbacks and lifecycle listeners typed to
 * EventTicketsBarcodeSquareViewModel_.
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

@EpoxyBuildScope
public interface EventTicketsBarcodeSquareViewModelBuilder {
  /**
   * The id overloads each supply the stable identity that Epoxy uses to match this row across list
   * rebuilds.
   */
  EventTicketsBarcodeSquareViewModelBuilder id(long id);

  EventTicketsBarcodeSquareViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeSquareViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeSquareViewModelBuilder id(CharSequence key, long id);

  EventTicketsBarcodeSquareViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsBarcodeSquareViewModelBuilder id(Number... ids);

  EventTicketsBarcodeSquareViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EventTicketsBarcodeSquareViewModelBuilder ticket(EventTicket ticket);

  EventTicketsBarcodeSquareViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  /**
   * onlyItem is a flag passed straight to the model. What it changes in the view is decided there.
   */
  EventTicketsBarcodeSquareViewModelBuilder onlyItem(boolean onlyItem);

  EventTicketsBarcodeSquareViewModelBuilder displayMode(
      EventTicketGroup.DisplayMode displayMode);

  /**
   * Takes child models rather than raw data, so this row renders a nested list of other Epoxy
   * models.
   */
  EventTicketsBarcodeSquareViewModelBuilder data(
      List<? extends EpoxyModel<?>> epoxyModelsList);

  EventTicketsBarcodeSquareViewModelBuilder colors(Colors colors);

  /**
   * Kotlin two-argument callback that receives the tapped ticket and its group and returns Unit.
   */
  EventTicketsBarcodeSquareViewModelBuilder ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

  /**
   * Has the same callback shape as the card listener but is registered separately for the ticket
   * icon.
   */
  EventTicketsBarcodeSquareViewModelBuilder ticketIconClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> clickListener);

  /**
   * Lifecycle listeners are typed to the concrete model and view, so the callbacks get both
   * without casting.
   */
  EventTicketsBarcodeSquareViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelBoundListener);

  EventTicketsBarcodeSquareViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelUnboundListener);

  EventTicketsBarcodeSquareViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityStateChangedListener);

  EventTicketsBarcodeSquareViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityChangedListener);
}
