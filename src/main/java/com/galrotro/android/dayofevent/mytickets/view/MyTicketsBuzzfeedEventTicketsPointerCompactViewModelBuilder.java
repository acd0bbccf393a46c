/*
 * Declares the chainable setters for building a MyTicketsBuzzfeedEventTicketsPointerCompactView
 * row. Each method returns this builder type so calls can be chained. The callback types are bound
 * to MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ and its view, so callbacks receive that
 * concrete model and view. The EpoxyBuildScope annotation limits these calls to the scope Epoxy
 * builds models in.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

/**
 * Builder for a {@link com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView}.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * Callbacks for bind, unbind and both kinds of visibility change. Each receives the concrete
   * model and view types named in its generic parameters.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  /**
   * Sets the listener that is passed to the compact pointer view.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * The content for this row is a MyTicketsBuzzfeedContentEventTicketsPointer rather than a
   * MyTicketsCard.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder data(
      MyTicketsBuzzfeedContentEventTicketsPointer data);

  /**
   * Overloads for the row's id, taken from numbers, from strings, or from a mix of a string and a
   * number.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(long id);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(Number... ids);

  /**
   * Lets the caller decide the span size per grid position instead of a fixed value.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
