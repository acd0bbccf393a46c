/*
 * Chained setter contract for the vertical header list model: callers give it a
 * MyTicketsBuzzfeedContentList, an id, a MyTicketsEpoxyTransformer.Listener and optional
 * callbacks, and every method returns the builder so calls chain. The bind, unbind and visibility
 * callbacks are typed to MyTicketsBuzzfeedListVerticalHeaderViewModel_ and
 * MyTicketsBuzzfeedListVerticalHeaderView.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList;

/**
 * EpoxyBuildScope is a Kotlin DSL marker, so inside nested builder blocks the outer builder's
 * methods cannot be called implicitly.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * Supplies the content list the header model binds to its view.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder data(
      MyTicketsBuzzfeedContentList data);

  /**
   * Each id overload gives the model its stable identity; mixed keys and numbers are combined into
   * one id.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(long id);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(Number... ids);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(long id1, long id2);

  /**
   * Sets the transformer listener that the header model hands to its view.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

  /**
   * The callback receives the header model, its view and the adapter position after binding.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  /**
   * Lets the caller decide how many grid spans the header takes.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
