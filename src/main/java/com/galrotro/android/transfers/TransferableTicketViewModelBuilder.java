/*
 * Fluent builder for the generated Epoxy model of a transferable ticket row. Every setter returns
 * the builder, so calls chain inside an Epoxy build block, and EpoxyBuildScope marks that block as
 * a Kotlin DSL scope.
 */
package com.galrotro.android.transfers;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.Ticket;
import java.util.BitSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder of the generated TransferableTicketViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferableTicketViewModelBuilder {
  /**
   * The four listener setters register callbacks that receive the generated model and its view
   * when the row is bound, unbound, or changes visibility.
   */
  TransferableTicketViewModelBuilder onBind(OnModelBoundListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  TransferableTicketViewModelBuilder onUnbind(OnModelUnboundListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  TransferableTicketViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  TransferableTicketViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  /**
   * This is the row's only data setter; the click listener below accepts any function that takes a
   * Ticket.
   */
  TransferableTicketViewModelBuilder ticket(Ticket ticket);

  TransferableTicketViewModelBuilder clickListener(Function1<? super Ticket, Unit> clickListener);

  /**
   * All id overloads set the model's Epoxy id, from one number, several numbers, or string keys
   * that EpoxyModel turns into one id. Epoxy expects each model in one build to have a distinct
   * id.
   */
  TransferableTicketViewModelBuilder id(long id);

  TransferableTicketViewModelBuilder id(Number... ids);

  TransferableTicketViewModelBuilder id(long id1, long id2);

  TransferableTicketViewModelBuilder id(CharSequence key);

  TransferableTicketViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferableTicketViewModelBuilder id(CharSequence key, long id);

  /**
   * Lets a grid layout give this row a span other than the model's default.
   */
  TransferableTicketViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
