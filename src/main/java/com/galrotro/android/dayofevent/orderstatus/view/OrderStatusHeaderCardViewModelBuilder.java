/*
 * Declares the chained setter API for one Epoxy model of the order status header card. Every
 * method returns the builder, so calls can be strung together. The id overloads give the model its
 * identity, the data, items, listener and flag setters fill the card's attributes, and the last
 * four methods attach callbacks typed to OrderStatusHeaderCardViewModel_ and
 * OrderStatusHeaderCardView.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.List;

@EpoxyBuildScope
public interface OrderStatusHeaderCardViewModelBuilder {
  /**
   * Epoxy hashes any of these id forms into one long, and models with equal ids count as the same
   * item when lists are diffed, so each card needs an id unique within its controller.
   */
  OrderStatusHeaderCardViewModelBuilder id(long id);

  OrderStatusHeaderCardViewModelBuilder id(long id1, long id2);

  OrderStatusHeaderCardViewModelBuilder id(CharSequence id);

  OrderStatusHeaderCardViewModelBuilder id(CharSequence id1, long id2);

  OrderStatusHeaderCardViewModelBuilder id(CharSequence id, CharSequence... otherIds);

  OrderStatusHeaderCardViewModelBuilder id(Number... ids);

  /**
   * The callback decides how many grid columns the card takes, and it only matters in a grid
   * layout.
   */
  OrderStatusHeaderCardViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OrderStatusHeaderCardViewModelBuilder data(OrderStatus data);

  /**
   * The wildcard accepts a list of any GenericContent.Item subtype, for example a List of a
   * specific item class, without copying it into a new list type.
   */
  OrderStatusHeaderCardViewModelBuilder itemsToShow(List<? extends GenericContent.Item> itemsToShow);

  OrderStatusHeaderCardViewModelBuilder itemsListener(GenericContentEpoxyTransformer.Listener itemsListener);

  OrderStatusHeaderCardViewModelBuilder detailsListener(OrderStatusHeaderView.DetailsListener detailsListener);

  OrderStatusHeaderCardViewModelBuilder headerListener(OrderStatusHeaderView.HeaderListener headerListener);

  /**
   * The two flags are plain booleans; their effect on layout lives in the card's view code.
   */
  OrderStatusHeaderCardViewModelBuilder showDetails(boolean showDetails);

  OrderStatusHeaderCardViewModelBuilder showTitleAsMessage(boolean showTitleAsMessage);

  /**
   * Bind and unbind callbacks receive both the model and the OrderStatusHeaderCardView it is
   * attached to at that moment.
   */
  OrderStatusHeaderCardViewModelBuilder onBind(
      OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  OrderStatusHeaderCardViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  /**
   * Visibility callbacks report either a state change or the visible share of the view as the list
   * scrolls.
   */
  OrderStatusHeaderCardViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  OrderStatusHeaderCardViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);
}
