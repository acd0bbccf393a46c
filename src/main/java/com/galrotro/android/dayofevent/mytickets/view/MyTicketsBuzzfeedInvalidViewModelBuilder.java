/*
 * Declares the chained calls that set up a MyTicketsBuzzfeedInvalidViewModel_: a listener, an id,
 * bind and unbind callbacks, visibility callbacks and a span size override. Each call returns this
 * builder type, so several can be chained in one expression.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

@EpoxyBuildScope
public interface MyTicketsBuzzfeedInvalidViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * Unlike the ingestion row's builder, this one offers no data setter, only the listener.
   */
  MyTicketsBuzzfeedInvalidViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(long id);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(Number... ids);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(CharSequence key, long id);

  /**
   * The callbacks are typed to MyTicketsBuzzfeedInvalidViewModel_ and
   * MyTicketsBuzzfeedInvalidView, so they receive that model and its view.
   */
  MyTicketsBuzzfeedInvalidViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelBoundListener);

  MyTicketsBuzzfeedInvalidViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelUnboundListener);

  MyTicketsBuzzfeedInvalidViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelVisibilityStateChangedListener);

  MyTicketsBuzzfeedInvalidViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelVisibilityChangedListener);

  /**
   * Takes a callback that works out the row's span size.
   */
  MyTicketsBuzzfeedInvalidViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
