/*
 * Declares the chainable setters used to describe one EventTicketsHeaderView row: its id, bind,
 * unbind and visibility callbacks, the ticket content, the view's listener and a span-size
 * override. Each method returns the builder, so calls chain inside an Epoxy build scope.
 * EventTicketsHeaderViewModel_ implements it and keeps each value until bind applies it to the
 * view.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;

/**
 * A builder interface to generate {@link EpoxyModel}s from {@link EventTicketsHeaderView}.
 */
@EpoxyBuildScope
public interface EventTicketsHeaderViewModelBuilder {

  /**
   * The id overloads all give the row its stable identity in the list and differ only in how that
   * id is formed from numbers and character sequences.
   */
  EventTicketsHeaderViewModelBuilder id(long id);

  EventTicketsHeaderViewModelBuilder id(
      long id1, long id2);

  EventTicketsHeaderViewModelBuilder id(
      CharSequence key);

  EventTicketsHeaderViewModelBuilder id(
      CharSequence key1, long id1);

  EventTicketsHeaderViewModelBuilder id(
      CharSequence key1, CharSequence... key);

  EventTicketsHeaderViewModelBuilder id(
      Number... id);

  EventTicketsHeaderViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  EventTicketsHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  EventTicketsHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  EventTicketsHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener);

  /**
   * The model compares this content with equals when it rebinds, so the equality of
   * EventTicketContent decides whether the view is refreshed.
   */
  EventTicketsHeaderViewModelBuilder data(
      EventTicketContent data);

  EventTicketsHeaderViewModelBuilder listener(
      EventTicketsHeaderView.Listener listener);

  EventTicketsHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
