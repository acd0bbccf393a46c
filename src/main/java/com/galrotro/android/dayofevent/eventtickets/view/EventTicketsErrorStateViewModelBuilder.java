/*
 * Fluent builder contract for the error-state Epoxy model, where every call returns the builder so
 * calls can be chained. It covers ids, span size, a click listener for EventTicketsErrorStateView,
 * and bind, unbind and visibility callbacks typed to EventTicketsErrorStateViewModel_.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyBuildScope marks this as a Kotlin DSL scope, which stops builder calls leaking into nested
 * model blocks.
 */
@EpoxyBuildScope
public interface EventTicketsErrorStateViewModelBuilder {

  EventTicketsErrorStateViewModelBuilder id(long id);

  EventTicketsErrorStateViewModelBuilder id(long id1, long id2);

  EventTicketsErrorStateViewModelBuilder id(CharSequence key);

  EventTicketsErrorStateViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventTicketsErrorStateViewModelBuilder id(CharSequence key, long id);

  EventTicketsErrorStateViewModelBuilder id(Number... ids);

  EventTicketsErrorStateViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Supplies the listener that the error-state view receives for its clicks.
   */
  EventTicketsErrorStateViewModelBuilder clickListener(
      EventTicketsErrorStateView.Listener clickListener);

  EventTicketsErrorStateViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  EventTicketsErrorStateViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  EventTicketsErrorStateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  EventTicketsErrorStateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);
}
