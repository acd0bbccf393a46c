/*
 * Chained setter interface for the featured custom-tickets model: the listener, the data, the id,
 * bind and visibility listeners, and the span callback. Each method returns the builder so calls
 * can be chained. The listener type parameters name the model class and its view, so the callbacks
 * receive those concrete types.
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

@EpoxyBuildScope
public interface MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder {
  /**
   * Sets the listener the model passes on to its view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * Sets the data object the model passes on to its view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder data(
      MyTicketsBuzzfeedContentEventTicketsPointer data);

  /**
   * Id overloads give the model a stable identity that Epoxy uses to match items between updates.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(long id);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(CharSequence key,
      long id);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(Number... ids);

  /**
   * The callback receives the model, the bound view and its position after binding.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  /**
   * The callback decides how many grid spans this item covers.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
