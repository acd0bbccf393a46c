/*
 * Builder interface for an Epoxy model that shows an EventTicketsLoadingStateView. Every method
 * returns the builder, so calls can be chained. The methods set an id, a fullScreen flag and a
 * span size override, and register bind, unbind and visibility callbacks. Each callback receives
 * an EventTicketsLoadingStateViewModel_ together with its view.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy's build scope annotation limits implicit receivers in Kotlin builder lambdas, so a nested
 * builder cannot call an outer builder's methods by mistake.
 */
@EpoxyBuildScope
public interface EventTicketsLoadingStateViewModelBuilder {
  EventTicketsLoadingStateViewModelBuilder id(long id);

  EventTicketsLoadingStateViewModelBuilder id(long id1, long id2);

  EventTicketsLoadingStateViewModelBuilder id(CharSequence key);

  EventTicketsLoadingStateViewModelBuilder id(CharSequence key, long id);

  EventTicketsLoadingStateViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Accepts any number of numeric ids, which together form the model's id.
   */
  EventTicketsLoadingStateViewModelBuilder id(Number... ids);

  /**
   * fullScreen is the only attribute this builder sets on the view itself; the other methods deal
   * with the id, callbacks and span size.
   */
  EventTicketsLoadingStateViewModelBuilder fullScreen(boolean fullScreen);

  EventTicketsLoadingStateViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener);

  EventTicketsLoadingStateViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener);

  EventTicketsLoadingStateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener);

  EventTicketsLoadingStateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener);

  EventTicketsLoadingStateViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
