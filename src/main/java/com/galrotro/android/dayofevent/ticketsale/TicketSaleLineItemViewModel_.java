/*
 * Epoxy model for one full-width row showing a MarketplaceLineItem in a TicketSaleLineItemView
 * created in code. Setters store the data and four optional listeners, each calling onMutation
 * first, and return this for chaining. Binding pushes the data with setData, skipping it when the
 * previous model of the same class held equal data. After binding, the bound listener runs and
 * then the view's bindData. equals and hashCode cover the data and whether each listener is set,
 * which is what Epoxy compares between model lists.
 */
package com.galrotro.android.dayofevent.ticketsale;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.MarketplaceLineItem;

import java.util.BitSet;

public class TicketSaleLineItemViewModel_ extends EpoxyModel<TicketSaleLineItemView> implements GeneratedModel<TicketSaleLineItemView>, TicketSaleLineItemViewModelBuilder {
  private OnModelBoundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by data(...) and cleared by reset().
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private MarketplaceLineItem data_MarketplaceLineItem;

  /**
   * The view is created in code with full width and content height; layout resources are refused
   * by layout and getDefaultLayout.
   */
  @Override
  public TicketSaleLineItemView buildView(ViewGroup parent) {
    TicketSaleLineItemView view =
        new TicketSaleLineItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Full bind, used for a fresh view or a model of another class. It always calls setData, even
   * when the data is null.
   */
  @Override
  public void bind(final TicketSaleLineItemView object) {
    super.bind(object);
    object.setData(data_MarketplaceLineItem);
  }

  /**
   * Partial rebind: if the previous model held equal data, setData is skipped and the view keeps
   * its state. For example, previous data null and current data null means no call. Previous data
   * present and current null means setData(null).
   */
  @Override
  public void bind(final TicketSaleLineItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TicketSaleLineItemViewModel_)) {
      bind(object);
      return;
    }
    TicketSaleLineItemViewModel_ that = (TicketSaleLineItemViewModel_) previousModel;
    super.bind(object);
    MarketplaceLineItem currentData = data_MarketplaceLineItem;
    MarketplaceLineItem previousData = that.data_MarketplaceLineItem;
    if (currentData != null ? !currentData.equals(previousData) : previousData != null) {
      object.setData(data_MarketplaceLineItem);
    }
  }

  /**
   * Epoxy calls this after bind, so bindData sees the item passed to setData. The bound listener
   * runs before bindData.
   */
  @Override
  public void handlePostBind(final TicketSaleLineItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.bindData();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final TicketSaleLineItemView object, final int position) {
  }

  @Override
  public TicketSaleLineItemViewModel_ onBind(
      OnModelBoundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener) {
    // onMutation comes before the assignment because Epoxy uses it to reject changes to a model
    // that has already been added to a built model list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketSaleLineItemView object) {
    // The base unbind runs before the listener, the reverse of the visibility callbacks below,
    // where the listener runs first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TicketSaleLineItemViewModel_ onUnbind(
      OnModelUnboundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TicketSaleLineItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketSaleLineItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketSaleLineItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketSaleLineItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns the full span count so the row fills every column, for example 3 in a 3-column grid,
   * unless a callback was set through spanSizeOverride.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Null is accepted and stored. bind then forwards it to setData, and equals treats two null
   * items as equal.
   */
  @Override
  public TicketSaleLineItemViewModel_ data(MarketplaceLineItem data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_MarketplaceLineItem = data;
    return this;
  }

  public MarketplaceLineItem data() {
    return data_MarketplaceLineItem;
  }

  @Override
  public TicketSaleLineItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Both layout and getDefaultLayout throw, because buildView supplies the view and there is no
   * layout resource to inflate.
   */
  @Override
  public TicketSaleLineItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketSaleLineItemViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketSaleLineItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears all four listeners, the assigned bit and the data before the base reset, so a reused
   * model starts empty.
   */
  @Override
  public TicketSaleLineItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_MarketplaceLineItem = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are set. Replacing one non-null listener with
   * another leaves two models equal, so that change alone does not trigger a rebind. Data is
   * compared with its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketSaleLineItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TicketSaleLineItemViewModel_ that = (TicketSaleLineItemViewModel_) o;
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
    MarketplaceLineItem data = data_MarketplaceLineItem;
    MarketplaceLineItem otherData = that.data_MarketplaceLineItem;
    if (data != null ? !data.equals(otherData) : otherData != null) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals. Each listener adds 1 if set and 0 if not, and null data adds 0.
   * With only the bound listener set and null data, the result is ((((h*31+1)*31)*31)*31)*31,
   * where h is the base hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + ((data_MarketplaceLineItem != null) ? data_MarketplaceLineItem.hashCode() : 0);
    return result;
  }

  /**
   * Prints only the data field, followed by the base model's string.
   */
  @Override
  public String toString() {
    return "TicketSaleLineItemViewModel_{"
        + "data_MarketplaceLineItem=" + data_MarketplaceLineItem
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
