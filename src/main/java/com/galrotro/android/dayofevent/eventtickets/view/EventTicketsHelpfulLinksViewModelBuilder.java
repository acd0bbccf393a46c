/*
 * Declares the chainable setters used to build an EventTicketsHelpfulLinksViewModel_. They cover
 * ids, a span override, lifecycle and visibility callbacks typed on that model and
 * EventTicketsHelpfulLinksView, plus child action models, a passes action, its click callback and
 * a theme. Every method returns the builder, so calls can be chained.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface EventTicketsHelpfulLinksViewModelBuilder {

  EventTicketsHelpfulLinksViewModelBuilder id(long id);

  EventTicketsHelpfulLinksViewModelBuilder id(long id1, long id2);

  EventTicketsHelpfulLinksViewModelBuilder id(CharSequence key);

  EventTicketsHelpfulLinksViewModelBuilder id(CharSequence key1,
      CharSequence... key2);

  EventTicketsHelpfulLinksViewModelBuilder id(CharSequence key, long id);

  EventTicketsHelpfulLinksViewModelBuilder id(Number... ids);

  EventTicketsHelpfulLinksViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EventTicketsHelpfulLinksViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener);

  EventTicketsHelpfulLinksViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener);

  EventTicketsHelpfulLinksViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener);

  EventTicketsHelpfulLinksViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener);

  /**
   * Takes models that are already built, of any model type, not raw response data.
   */
  EventTicketsHelpfulLinksViewModelBuilder actions(List<? extends EpoxyModel<?>> actions);

  /**
   * This callback receives the clicked Action itself, unlike the cell listener, which receives a
   * View.
   */
  EventTicketsHelpfulLinksViewModelBuilder passesClick(Function1<? super EventTicketsResponse.Action, Unit> listener);

  /**
   * A single Action held apart from the actions list, paired with passesClick.
   */
  EventTicketsHelpfulLinksViewModelBuilder passesAction(EventTicketsResponse.Action action);

  EventTicketsHelpfulLinksViewModelBuilder viewTheme(ViewTheme value);
}
