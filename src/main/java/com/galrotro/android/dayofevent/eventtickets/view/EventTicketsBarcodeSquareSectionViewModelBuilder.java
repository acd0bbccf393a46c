package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;

/**
 * A Builder for creation of {@link EventTicketsBarcodeSquareSectionViewModel_}
 */
@EpoxyBuildScope
public interface EventTicketsBarcodeSquareSectionViewModelBuilder {

  /**
   * Builder setters return the builder, so calls can be chained. Each one is expected to mark the
   * model as mutated, as the row model's setters do.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder colors(Colors colors);

  /**
   * The section model takes a single TicketMeta here, while the row model takes a pair of them.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder data(TicketMeta ticketMeta);

  /**
   * Unique ID for this model.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(long id);

  /**
   * Unique ID for this model.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(CharSequence key, long id);

  /**
   * Unique ID for this model.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(long id1, long id2);

  /**
   * Unique ID for this model.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(CharSequence key);

  /**
   * Unique ID for this model.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Unique ID for this model.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(Number... ids);

  /**
   * Register a listener that will be called when this model is bound to a view.
   * @param listener The callback to be invoked.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * @param listener The callback to be invoked.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  /**
   * Register a listener that will be called when a model's visibility changes.
   * @param listener The callback to be invoked.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  /**
   * Register a listener that will be called when a model's visibility state changes.
   * @param listener The callback to be invoked.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  /**
   * Sets a callback that overrides this model's span size.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
