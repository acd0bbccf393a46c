/*
 * Describes one full-width row in an Epoxy list whose view is built in code and receives a list of
 * child models. Callers configure it through chained setters, and each setter calls onMutation
 * before it changes a field. Epoxy then calls buildView for each new holder and bind, with or
 * without the previous model, to push the list into the view. After that, handlePostBind runs the
 * bound listener and then the view's onChanged. equals and hashCode cover the list and only
 * whether each listener is set, and reset returns every field to its unset state.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class OrderStatusMultipleParentViewModel_ extends EpoxyModel<OrderStatusMultipleParentView> implements GeneratedModel<OrderStatusMultipleParentView>, OrderStatusMultipleParentViewModelBuilder {
  private OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds one bit, for the one attribute: data(...) sets bit 0 and reset clears it, which marks
   * whether the list was assigned.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The child models passed to the view on bind. Null is allowed: it is compared with null-safe
   * checks and handed to setData as is.
   */
  private List<? extends EpoxyModel<?>> data;

  @Override
  public OrderStatusMultipleParentView buildView(ViewGroup parent) {
    // Creates a fresh view from the parent's context with full width and wrapped height, so the
    // row spans the list and grows to fit its content.
    OrderStatusMultipleParentView view = new OrderStatusMultipleParentView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final OrderStatusMultipleParentView object) {
    super.bind(object);

    // The full bind always pushes the list, even when it is null, because a recycled view may
    // still hold another row's list.
    object.setData(data);
  }

  @Override
  public void bind(final OrderStatusMultipleParentView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof OrderStatusMultipleParentViewModel_)) {
      bind(object);
      return;
    }

    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) previousModel;
    super.bind(object);

    // Calls setData only when the lists differ by equals. For example, [a, b] after [a, b] skips
    // the call, [a] after null makes it, and null after null skips it.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderStatusMultipleParentView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final OrderStatusMultipleParentView object, int position) {
    // Reads the field into a local once, so the null check and the call use the same listener.
    OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // onChanged runs after the listener on every bind, including diff binds where setData was
    // skipped.
    object.onChanged();
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onBind(
      OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    // onMutation comes before the field write, so the base model can react to the change before
    // the new listener is stored. The same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderStatusMultipleParentView object) {
    super.unbind(object);
    // The unbound listener fires only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onUnbind(
      OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OrderStatusMultipleParentView object) {
    // The listener is notified before the base class handles the visibility change. The ratio
    // callback below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final OrderStatusMultipleParentView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ data(List<? extends EpoxyModel<?>> data) {
    // Marks the attribute as assigned before onMutation, then stores the list.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns the stored list without copying it, so it may be null.
   */
  public List<? extends EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ layout(int layoutRes) {
    // Always throws, because buildView creates the view in code and no layout resource is ever
    // inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderStatusMultipleParentViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(int); nothing in this model supplies a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderStatusMultipleParentViewModel_ reset() {
    // Clears all four listeners, the assigned bit and the list before the base reset, so the model
    // can be reused from a blank state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderStatusMultipleParentViewModel_)) return false;
    // The base comparison, which covers fields such as the id, must pass before this model's own
    // fields are checked.
    if (!super.equals(o)) return false;

    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) o;

    // Each listener is compared only by whether it is set. Two models with different listener
    // instances are still equal if both have one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe list equality: two nulls are equal, and null against a list is not.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 to the hash. For example, a base hash of 7 with only the bound
    // listener set and a null list gives 218, then 6758, 209498, 6494438 and 201327578.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderStatusMultipleParentViewModel_{"
        + "data_List=" + data
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid the row fills the full width; with 3 spans it returns
    // 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
