/*
 * Fluent builder for the generated Epoxy model of a ticket group header on the transfer initiation
 * screen. It is fed a TicketGroup, the same type as the list in
 * TransfersEventResponse.ticketGroups. Every setter returns the builder for chaining inside an
 * Epoxy build block, and EpoxyBuildScope marks that block as a Kotlin DSL scope.
 */
package com.galrotro.android.transfers.initiation;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import java.util.BitSet;

/**
 * Builder of the generated TransferableTicketGroupHeaderViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferableTicketGroupHeaderViewModelBuilder {
  /**
   * The four listener setters hand back the generated model and its view on bind, unbind,
   * visibility state change and visibility change.
   */
  TransferableTicketGroupHeaderViewModelBuilder onBind(OnModelBoundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  TransferableTicketGroupHeaderViewModelBuilder onUnbind(OnModelUnboundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  TransferableTicketGroupHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  TransferableTicketGroupHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  /**
   * The group whose header this row shows.
   */
  TransferableTicketGroupHeaderViewModelBuilder ticketGroup(TicketGroup ticketGroup);

  /**
   * Each id overload forwards to the EpoxyModel id logic, turning numbers or keys into one id.
   * Rows in one build must not share an id.
   */
  TransferableTicketGroupHeaderViewModelBuilder id(long id);

  TransferableTicketGroupHeaderViewModelBuilder id(Number... ids);

  TransferableTicketGroupHeaderViewModelBuilder id(long id1, long id2);

  TransferableTicketGroupHeaderViewModelBuilder id(CharSequence key);

  TransferableTicketGroupHeaderViewModelBuilder id(CharSequence key1, CharSequence... keys);

  TransferableTicketGroupHeaderViewModelBuilder id(CharSequence key1, long id2);

  /**
   * Optional grid span callback for this header row.
   */
  TransferableTicketGroupHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
