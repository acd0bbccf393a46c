/*
 * Declares the chainable setters for building a SelectTicketCellModel_ row, and each one returns
 * the builder so calls can be chained. The six id overloads set the model id from numbers, strings
 * or a mix. The listener setters attach bind, unbind and visibility hooks typed to
 * SelectTicketCellModel_ and SelectTicketCell. @EpoxyBuildScope limits which builder's methods are
 * reachable inside a nested Kotlin build block.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface SelectTicketCellModelBuilder {
  SelectTicketCellModelBuilder id(long id);

  SelectTicketCellModelBuilder id(long id1, long id2);

  SelectTicketCellModelBuilder id(CharSequence key);

  SelectTicketCellModelBuilder id(CharSequence key, long id);

  SelectTicketCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectTicketCellModelBuilder id(Number... ids);

  SelectTicketCellModelBuilder onBind(
      OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> listener);

  SelectTicketCellModelBuilder onUnbind(
      OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> listener);

  SelectTicketCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketCellModel_, SelectTicketCell> listener);

  SelectTicketCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketCellModel_, SelectTicketCell> listener);

  /**
   * The ticket is the data shown by the cell.
   */
  SelectTicketCellModelBuilder ticket(EventTicket ticket);

  /**
   * The callback receives an EventTicket, presumably the ticket of the cell that was clicked.
   */
  SelectTicketCellModelBuilder onClick(
      Function1<? super EventTicket, Unit> onClick);

  SelectTicketCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
