/*
 * Declares the chainable setters that configure a featured ticket-pointer row model for an Epoxy
 * list. Each method returns the builder, so identity, content, listener, lifecycle callbacks and
 * span size can be set in one expression before the model is added. The build-scope annotation is
 * Epoxy's DSL marker, which keeps nested Kotlin builder lambdas from implicitly calling an outer
 * builder's methods.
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
 * Builder interface for MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder {
  /**
   * Every id overload reduces its arguments to the model's single long id, which Epoxy uses to
   * match and diff models between builds, so rows in one list need distinct ids.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(long id);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(Number... ids);

  /**
   * The listener type comes from the tickets transformer and is carried on the model alongside the
   * content set through data.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder data(
      MyTicketsBuzzfeedContentEventTicketsPointer data);

  /**
   * Bind and unbind callbacks receive both this model and its view as Epoxy attaches or recycles
   * the row.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  /**
   * Visibility callbacks fire only when an Epoxy visibility tracker is attached to the list.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  /**
   * In a grid layout, the callback decides how many spans this row occupies.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
