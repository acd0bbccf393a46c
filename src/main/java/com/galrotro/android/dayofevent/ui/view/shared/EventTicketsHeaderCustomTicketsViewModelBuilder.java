/*
 * Declares the chainable setters a caller may use when building a header row model. Each method
 * returns the builder itself, so calls can be strung together. The id overloads give the row its
 * identity from numbers, character sequences or a mix of both. The listener setters attach
 * callbacks that receive both the concrete model and the EventTicketsHeaderCustomTicketsView.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface EventTicketsHeaderCustomTicketsViewModelBuilder {
  EventTicketsHeaderCustomTicketsViewModelBuilder id(long id);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(long id1, long id2);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(CharSequence key);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(CharSequence key, long identifier);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsHeaderCustomTicketsViewModelBuilder id(Number... ids);

  /**
   * The listener types name the concrete model class, so a callback can read or change that model
   * without a cast.
   */
  EventTicketsHeaderCustomTicketsViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  EventTicketsHeaderCustomTicketsViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  EventTicketsHeaderCustomTicketsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  EventTicketsHeaderCustomTicketsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener);

  /**
   * Supplies a callback that decides how many grid spans the row takes.
   */
  EventTicketsHeaderCustomTicketsViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
