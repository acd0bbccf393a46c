/*
 * Declares the chainable setters a caller uses to configure a header-view model before adding it
 * to an Epoxy list, and each setter returns the builder for the next call. The attribute setters
 * match those of the card model and add hideBottomKeyline. The id overloads, lifecycle listeners
 * and span override follow EpoxyModel's own methods. @EpoxyBuildScope marks this as a Kotlin DSL
 * scope, so a nested builder block cannot call an outer builder's methods without naming it.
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

/**
 * A builder interface to generate a model that adds an OrderStatusHeaderView to the epoxy
 * layout.
 */
@EpoxyBuildScope
public interface OrderStatusHeaderViewModelBuilder {

  /**
   * Order status
   */
  OrderStatusHeaderViewModelBuilder data(OrderStatus orderStatus);

  /**
   * The items in the Content
   */
  OrderStatusHeaderViewModelBuilder itemsToShow(List<? extends GenericContent.Item> items);

  /**
   * Show details
   */
  OrderStatusHeaderViewModelBuilder showDetails(boolean showDetails);

  /**
   * Show Title As Message
   */
  OrderStatusHeaderViewModelBuilder showTitleAsMessage(boolean showTitleAsMessage);

  /**
   * Header Listener
   */
  OrderStatusHeaderViewModelBuilder headerListener(OrderStatusHeaderView.HeaderListener headerListener);

  /**
   * Details Listener
   */
  OrderStatusHeaderViewModelBuilder detailsListener(OrderStatusHeaderView.DetailsListener detailsListener);

  /**
   * Items Listener
   */
  OrderStatusHeaderViewModelBuilder itemsListener(GenericContentEpoxyTransformer.Listener itemsListener);

  /**
   * Hide bottom keyline
   */
  OrderStatusHeaderViewModelBuilder hideBottomKeyline(boolean hideBottomKeyline);

  /**
   * Ids should stay stable across rebuilds so that Epoxy can match this model to its earlier copy
   * and rebind only what changed.
   */
  OrderStatusHeaderViewModelBuilder id(long id);

  OrderStatusHeaderViewModelBuilder id(long id1, long id2);

  OrderStatusHeaderViewModelBuilder id(CharSequence id);

  OrderStatusHeaderViewModelBuilder id(CharSequence id, long id2);

  /**
   * Combines one or more strings into the single id the model keeps.
   */
  OrderStatusHeaderViewModelBuilder id(CharSequence id, CharSequence... otherIds);

  OrderStatusHeaderViewModelBuilder id(Number... ids);

  /**
   * The listener types name OrderStatusHeaderViewModel_ and OrderStatusHeaderView, so callbacks
   * receive that model and view.
   */
  OrderStatusHeaderViewModelBuilder onBind(
      OnModelBoundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  OrderStatusHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  OrderStatusHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  OrderStatusHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  /**
   * Lets the callback choose how many grid spans the model takes instead of the default.
   */
  OrderStatusHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
