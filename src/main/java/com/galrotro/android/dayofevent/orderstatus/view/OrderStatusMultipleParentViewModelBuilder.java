/*
 * Declares the chainable setters a Kotlin Epoxy build block may call on the model of
 * OrderStatusMultipleParentView. They cover bind and visibility listeners, the child models in
 * data, the id overloads, a layout and a span size override. Each returns the builder so calls
 * chain. EpoxyBuildScope, a DSL marker, keeps a nested block from calling an outer builder
 * implicitly.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;
import java.util.List;

/**
 * The setters of OrderStatusMultipleParentViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface OrderStatusMultipleParentViewModelBuilder {
  /**
   * Bind and unbind listeners get the generated model and the view it is bound to.
   */
  OrderStatusMultipleParentViewModelBuilder onBind(OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

  OrderStatusMultipleParentViewModelBuilder onUnbind(OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

  /**
   * The visibility listeners get the same model and view whenever Epoxy reports a change in
   * visibility.
   */
  OrderStatusMultipleParentViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

  OrderStatusMultipleParentViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener);

  /**
   * The child models the parent view shows, given as one list.
   */
  OrderStatusMultipleParentViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  /**
   * Every id overload sets the key Epoxy tells models apart by when diffing.
   */
  OrderStatusMultipleParentViewModelBuilder id(long id);

  OrderStatusMultipleParentViewModelBuilder id(Number... ids);

  OrderStatusMultipleParentViewModelBuilder id(long id1, long id2);

  OrderStatusMultipleParentViewModelBuilder id(CharSequence key);

  OrderStatusMultipleParentViewModelBuilder id(CharSequence key1, CharSequence... key2);

  OrderStatusMultipleParentViewModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource the model inflates.
   */
  OrderStatusMultipleParentViewModelBuilder layout(int layoutRes);

  /**
   * Lets a grid layout give this row its own span count.
   */
  OrderStatusMultipleParentViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
