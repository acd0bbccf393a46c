/*
 * Chainable builder interface for the EventTicketsCollapsedPassesViewModel_ model, whose type its
 * listener signatures name. Every method returns the builder, so identity, content and callbacks
 * can be set in one chain. Content comes from an EventTicketsEpoxyTransformer.Listener, a Position
 * and an EventTicketGroup, and layout comes from an optional span override. The lifecycle and
 * visibility callbacks are typed to that model and EventTicketsCollapsedPassesView, so handlers
 * get both without casting.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

@EpoxyBuildScope
public interface EventTicketsCollapsedPassesViewModelBuilder {
  /**
   * The six id overloads accept one long, two longs, a char sequence, several char sequences, a
   * char sequence with a long, or any numbers.
   */
  EventTicketsCollapsedPassesViewModelBuilder id(long id);

  EventTicketsCollapsedPassesViewModelBuilder id(long id1, long id2);

  EventTicketsCollapsedPassesViewModelBuilder id(CharSequence key);

  EventTicketsCollapsedPassesViewModelBuilder id(CharSequence key1,
      CharSequence... key2);

  EventTicketsCollapsedPassesViewModelBuilder id(CharSequence key, long id);

  EventTicketsCollapsedPassesViewModelBuilder id(Number... ids);

  EventTicketsCollapsedPassesViewModelBuilder listener(EventTicketsEpoxyTransformer.Listener listener);

  EventTicketsCollapsedPassesViewModelBuilder position(Position position);

  EventTicketsCollapsedPassesViewModelBuilder ticketGroup(
      EventTicketGroup ticketGroup);

  EventTicketsCollapsedPassesViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Bind, unbind and the two visibility callbacks accept their matching Epoxy listener types, so
   * handlers receive the concrete model and view.
   */
  EventTicketsCollapsedPassesViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);
}
