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
 * Builder used by Epoxy's Kotlin DSL for the vertical header model; EpoxyBuildScope keeps calls
 * inside one model's scope.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * Sets the content list shown by the header.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder data(
      MyTicketsBuzzfeedContentList data);

  /**
   * Every id overload returns this builder type so calls can be chained within the DSL.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence p0,
      CharSequence... p1);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence p0, long p1);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(long p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(Number... p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(long p0, long p1);

  /**
   * The listener is the one from MyTicketsEpoxyTransformer that the header view uses.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> p0);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> p0);

  /**
   * Allows a custom span size in place of the model's default.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
