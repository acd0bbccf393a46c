/*
 * Declares the chainable setters for the model that shows an EventTicketsCardRecyclerView. They
 * cover id overloads, a nested model list, a view theme, text, bind and visibility listeners and a
 * span-size override. Each method returns the builder, so calls can be chained in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

/**
 * A builder interface to override for the generated model for EventTicketsCardRecyclerViewModel_
 */
@EpoxyBuildScope
public interface EventTicketsCardRecyclerViewModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix of both, each returning the builder for
   * further calls.
   */
  EventTicketsCardRecyclerViewModelBuilder id(long id);

  EventTicketsCardRecyclerViewModelBuilder id(Number... ids);

  EventTicketsCardRecyclerViewModelBuilder id(long id1, long id2);

  EventTicketsCardRecyclerViewModelBuilder id(CharSequence key);

  EventTicketsCardRecyclerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventTicketsCardRecyclerViewModelBuilder id(CharSequence key, long id);

  /**
   * The wildcard admits a list of any EpoxyModel subtypes, so differently typed child models can
   * share one list.
   */
  EventTicketsCardRecyclerViewModelBuilder models(List<? extends EpoxyModel<?>> models);

  EventTicketsCardRecyclerViewModelBuilder viewTheme(ViewTheme viewTheme);

  EventTicketsCardRecyclerViewModelBuilder text(String text);

  /**
   * Listener types name EventTicketsCardRecyclerViewModel_ and its view, so callbacks receive
   * those concrete types.
   */
  EventTicketsCardRecyclerViewModelBuilder onBind(OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener);

  EventTicketsCardRecyclerViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener);

  EventTicketsCardRecyclerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener);

  EventTicketsCardRecyclerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener);

  /**
   * Lets a caller supply its own span-size callback for grid layouts.
   */
  EventTicketsCardRecyclerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
