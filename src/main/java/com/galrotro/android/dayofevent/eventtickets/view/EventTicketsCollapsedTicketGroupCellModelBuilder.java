/*
 * Declares the chainable setters for a collapsed ticket group cell model; each one returns the
 * builder, so calls can be strung together inside an Epoxy build scope. Besides ids and the bind,
 * unbind and visibility callbacks typed to EventTicketsCollapsedTicketGroupCellModel_ and
 * EventTicketsCollapsedTicketGroupCell, it takes a ticket group, a position, colors, a span size
 * override and a listener function.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface EventTicketsCollapsedTicketGroupCellModelBuilder {
  /**
   * The six id overloads accept a number, two numbers, a string key, a key with a number, several
   * keys, or any count of numbers, and each one gives the model the identity Epoxy uses for
   * diffing.
   */
  EventTicketsCollapsedTicketGroupCellModelBuilder id(long id);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(long id0, long id1);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(CharSequence key);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(CharSequence key, long id);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(CharSequence key1, CharSequence... key2);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(Number... ids);

  EventTicketsCollapsedTicketGroupCellModelBuilder onBind(
      OnModelBoundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener);

  EventTicketsCollapsedTicketGroupCellModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener);

  EventTicketsCollapsedTicketGroupCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener);

  EventTicketsCollapsedTicketGroupCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener);

  EventTicketsCollapsedTicketGroupCellModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsCollapsedTicketGroupCellModelBuilder position(Position position);

  EventTicketsCollapsedTicketGroupCellModelBuilder colors(Colors colors);

  EventTicketsCollapsedTicketGroupCellModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a Kotlin function that receives an EventTicketGroup and returns Unit, so a Kotlin lambda
   * can be passed directly.
   */
  EventTicketsCollapsedTicketGroupCellModelBuilder listener(
      Function1<? super EventTicketGroup, Unit> listener);
}
