/*
 * Declares the chainable setters for configuring a headline list item: Epoxy ids, a span size
 * override, the headline text and a ViewTheme, plus bind, unbind and visibility callbacks typed to
 * EventTicketsHeadlineViewModel_ and EventTicketsHeadlineView. Every method returns the builder,
 * so calls can be chained.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

@EpoxyBuildScope
public interface EventTicketsHeadlineViewModelBuilder {
  /**
   * Several id forms are offered. In Epoxy, each model in a list needs an id that stays the same
   * across builds so diffing can match it.
   */
  EventTicketsHeadlineViewModelBuilder id(long id);

  EventTicketsHeadlineViewModelBuilder id(long id1, long id2);

  EventTicketsHeadlineViewModelBuilder id(CharSequence key);

  EventTicketsHeadlineViewModelBuilder id(CharSequence key, long id);

  EventTicketsHeadlineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventTicketsHeadlineViewModelBuilder id(Number... ids);

  EventTicketsHeadlineViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Headline text and theme are the only view attributes this builder sets.
   */
  EventTicketsHeadlineViewModelBuilder headline(String headline);

  EventTicketsHeadlineViewModelBuilder viewTheme(ViewTheme viewTheme);

  /**
   * The callback types are parameterised on the headline model and view, so listeners receive
   * those concrete types.
   */
  EventTicketsHeadlineViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelBoundListener);

  EventTicketsHeadlineViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelUnboundListener);

  EventTicketsHeadlineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelVisibilityStateChangedListener);

  EventTicketsHeadlineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelVisibilityChangedListener);
}
