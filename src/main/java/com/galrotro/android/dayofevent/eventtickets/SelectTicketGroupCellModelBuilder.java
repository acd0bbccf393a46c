/*
 * A chainable builder interface for the ticket-group cell model: each method sets one property and
 * returns the builder, so calls can chain. It covers ids, bind, unbind and visibility listeners,
 * the EventTicketGroup, a click callback and span sizing. @EpoxyBuildScope marks it as a Kotlin
 * DSL scope, so inside a nested builder block the enclosing builder's methods are not called
 * implicitly.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface SelectTicketGroupCellModelBuilder {

  SelectTicketGroupCellModelBuilder id(long id);

  SelectTicketGroupCellModelBuilder id(long id1, long id2);

  SelectTicketGroupCellModelBuilder id(CharSequence key);

  SelectTicketGroupCellModelBuilder id(CharSequence key, long id);

  SelectTicketGroupCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectTicketGroupCellModelBuilder id(Number... ids);

  SelectTicketGroupCellModelBuilder onBind(
      OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener);

  SelectTicketGroupCellModelBuilder onUnbind(
      OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener);

  SelectTicketGroupCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener);

  SelectTicketGroupCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener);

  SelectTicketGroupCellModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  /**
   * The callback receives an EventTicketGroup, matching the type passed to ticketGroup.
   */
  SelectTicketGroupCellModelBuilder onClick(
      Function1<? super EventTicketGroup, Unit> onClick);

  SelectTicketGroupCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
