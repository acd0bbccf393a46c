package com.galrotro.android.dayofevent.ticketscarousel.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link TicketsCarouselItemViewModel_} models.
 */
@EpoxyBuildScope
public interface TicketsCarouselItemViewModelBuilder {
  /**
   * Overloads of id feed Epoxy's model identity, which it uses to diff carousel items; two items
   * with the same id would be treated as one.
   */
  TicketsCarouselItemViewModelBuilder id(long id);

  TicketsCarouselItemViewModelBuilder id(long id1, long id2);

  TicketsCarouselItemViewModelBuilder id(CharSequence id);

  TicketsCarouselItemViewModelBuilder id(CharSequence id1, long id2);

  /**
   * The varargs overload combines the first id with any extra ids into one identity.
   */
  TicketsCarouselItemViewModelBuilder id(CharSequence id, CharSequence... ids);

  TicketsCarouselItemViewModelBuilder id(Number... ids);

  /**
   * Only applies when the carousel is laid out on a grid with spans.
   */
  TicketsCarouselItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set per item, so each ticket view can be bound with the current brightness mode state.
   */
  TicketsCarouselItemViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

  TicketsCarouselItemViewModelBuilder colors(Colors colors);

  TicketsCarouselItemViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

  /**
   * The callback receives the ticket group, not a single ticket.
   */
  TicketsCarouselItemViewModelBuilder infoClickListener(
      Function1<? super EventTicketGroup, Unit> infoClickListener);

  TicketsCarouselItemViewModelBuilder ticket(EventTicket ticket);

  /**
   * The callback receives the ticket that was tapped.
   */
  TicketsCarouselItemViewModelBuilder ticketClickListener(
      Function1<? super EventTicket, Unit> ticketClickListener);

  TicketsCarouselItemViewModelBuilder ticketGroup(EventTicketGroup group);

  /**
   * A list of text cell models; the item shows one entry for each element.
   */
  TicketsCarouselItemViewModelBuilder textCellData(List<CarouselCellTextView.Model> model);

  /**
   * @param listener The callback that should be fired when this is bound.
   */
  TicketsCarouselItemViewModelBuilder onBind(
      OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);

  /**
   * @param listener The callback that should be fired when this is unbound.
   */
  TicketsCarouselItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);

  /**
   * @param listener The callback that should be fired when the visibility state changes.
   */
  TicketsCarouselItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);

  /**
   * @param listener The callback that should be fired when the visibility changes.
   */
  TicketsCarouselItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);
}
