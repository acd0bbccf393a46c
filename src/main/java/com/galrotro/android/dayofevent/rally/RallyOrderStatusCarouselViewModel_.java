/*
 * Describes one full-width carousel row in an Epoxy list. It holds a list of order models and
 * saves its view state across recycling. Chained setters call onMutation and then store the
 * listeners or the list. Epoxy builds the view in code, binds it with setOrderModels (fully, or
 * only when the list changed from the previous model), and then, in handlePostBind, runs the bound
 * listener and calls the view's setData. equals and hashCode use the list and whether each
 * listener is present, and reset clears them all.
 */
package com.galrotro.android.dayofevent.rally;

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

public class RallyOrderStatusCarouselViewModel_ extends EpoxyModel<RallyOrderStatusCarouselView> implements GeneratedModel<RallyOrderStatusCarouselView>, RallyOrderStatusCarouselViewModelBuilder {
  private OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * A single bit, for the one attribute: orderModels(...) sets bit 0 and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The child models shown by the carousel. They may be null, and null is passed to the view
   * unchanged.
   */
  private List<? extends EpoxyModel<?>> orderModels;

  @Override
  public boolean shouldSaveViewState() {
    // Returning true makes Epoxy save this view's state when it is unbound and restore it on a
    // later bind. The match is made by model id, so a stable id keeps the state attached to the
    // right row.
    return true;
  }

  @Override
  public RallyOrderStatusCarouselView buildView(ViewGroup parent) {
    // Each holder gets a new view from the parent's context, with full width and wrapped height.
    RallyOrderStatusCarouselView view = new RallyOrderStatusCarouselView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final RallyOrderStatusCarouselView object) {
    super.bind(object);

    // The full bind always sets the list, null included, so a recycled carousel drops whatever
    // list it held before.
    object.setOrderModels(orderModels);
  }

  @Override
  public void bind(final RallyOrderStatusCarouselView object, EpoxyModel previousModel) {
    // Only a previous model of this same class can be diffed; any other previous model gets the
    // full bind.
    if (!(previousModel instanceof RallyOrderStatusCarouselViewModel_)) {
      bind(object);
      return;
    }

    RallyOrderStatusCarouselViewModel_ that = (RallyOrderStatusCarouselViewModel_) previousModel;
    super.bind(object);

    // Skips setOrderModels when the lists are equal. For example, [x] after [x] makes no call, [x]
    // after [y] makes one, and null after [y] makes one with null.
    if (orderModels != null ? !orderModels.equals(that.orderModels) : that.orderModels != null) {
      object.setOrderModels(orderModels);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RallyOrderStatusCarouselView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final RallyOrderStatusCarouselView object, int position) {
    // Copies the field once so the null test and the call see the same listener.
    OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // setData runs after every bind, once the listener has run and whether or not setOrderModels
    // was called in the diff path. So the view rebuilds from whatever list it holds.
    object.setData();
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onBind(
      OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    // onMutation precedes the assignment here and in every other setter, giving the base model a
    // chance to see the change before it is applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RallyOrderStatusCarouselView object) {
    super.unbind(object);
    // The unbound listener is called after the base unbind, with this model and the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onUnbind(
      OnModelUnboundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RallyOrderStatusCarouselView object) {
    // The listener runs first and the base class second; the visibility-ratio callback below
    // follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final RallyOrderStatusCarouselView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ orderModels(List<? extends EpoxyModel<?>> orderModels) {
    // Records that the list was assigned, then runs onMutation, then stores the list.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.orderModels = orderModels;
    return this;
  }

  /**
   * Returns the same list reference that was stored, possibly null.
   */
  public List<? extends EpoxyModel<?>> orderModels() {
    return orderModels;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ layout(int layoutRes) {
    // Always throws: buildView constructs the view in code, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also throws, because this model never supplies a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ reset() {
    // Nulls all listeners, clears the assigned bit and drops the list before the base reset, so a
    // reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    orderModels = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RallyOrderStatusCarouselViewModel_)) return false;
    // The base fields, such as the id, must match before this model's own fields are compared.
    if (!super.equals(o)) return false;

    RallyOrderStatusCarouselViewModel_ that = (RallyOrderStatusCarouselViewModel_) o;

    // Listeners count only by presence. Different listener objects do not make two models unequal,
    // but one set and one unset do.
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
    // Null-safe list comparison: null equals null, and null never equals a list.
    if (orderModels != null ? !orderModels.equals(that.orderModels) : that.orderModels != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0, so the hash, like equals, changes only with
    // listener presence and the list.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null list adds 0 to the hash; otherwise the list's own hashCode is added, matching the
    // list check in equals.
    result = 31 * result + (orderModels != null ? orderModels.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RallyOrderStatusCarouselViewModel_{"
        + "orderModels_List=" + orderModels
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the carousel always fills a grid row; with 4 spans it takes
    // all 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
