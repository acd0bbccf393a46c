/*
 * Declares the chained setters used to build an Epoxy model for
 * EventTicketsCollapsedTicketGroupPassesContainerView. The setters cover ids, a list of child
 * models, bind, unbind and visibility listeners, span size, a ticket group banner and a view
 * theme. Every method returns the builder, so calls can be chained in any order.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

@EpoxyBuildScope
public interface EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(long id);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(long id1, long id2);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(CharSequence key);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(CharSequence key, long id);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(Number... ids);

  /**
   * The list bound accepts EpoxyModel of any view type, so children of mixed kinds can be passed
   * together.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder models(
      List<? extends EpoxyModel<?>> models);

  /**
   * Each listener type names the concrete model and view, so callbacks receive both already typed.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * banner takes the Banner type nested in EventTicketGroup, and viewTheme takes the shared
   * ViewTheme used by other views.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder banner(EventTicketGroup.Banner banner);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder viewTheme(ViewTheme viewTheme);
}
