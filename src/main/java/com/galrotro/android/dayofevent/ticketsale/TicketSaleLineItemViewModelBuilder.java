/*
 * Fluent setter contract for the ticket sale line item Epoxy model, implemented by
 * TicketSaleLineItemViewModel_. Every method returns the builder so calls can be chained inside an
 * Epoxy build scope.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.MarketplaceLineItem;

@EpoxyBuildScope
public interface TicketSaleLineItemViewModelBuilder {
  /**
   * The only content attribute, the marketplace line item that the row displays.
   */
  TicketSaleLineItemViewModelBuilder data(MarketplaceLineItem data);

  /**
   * These id overloads give the model the stable identity Epoxy needs to match rows across
   * rebuilds, built from a single long, two longs, or string keys.
   */
  TicketSaleLineItemViewModelBuilder id(long id);

  TicketSaleLineItemViewModelBuilder id(long id1, long id2);

  TicketSaleLineItemViewModelBuilder id(CharSequence key);

  TicketSaleLineItemViewModelBuilder id(CharSequence key, long id);

  TicketSaleLineItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TicketSaleLineItemViewModelBuilder id(Number... ids);

  /**
   * Hooks for bind, unbind and visibility events; each receives the concrete model and view.
   */
  TicketSaleLineItemViewModelBuilder onBind(
      OnModelBoundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
