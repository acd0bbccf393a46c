/*
 * Describes one full-width row of an Epoxy RecyclerView list. The model builds a
 * GenericListRowItemView in code, holds its row data, action listener and content context, and
 * pushes them into the view on bind. Each setter records its attribute in a bit set and calls
 * onMutation before writing. The optional bound, unbound and visibility listeners run from the
 * matching Epoxy callbacks. Epoxy diffs models through equals and hashCode, and bind with a
 * previous model uses the same comparisons to skip setters whose values did not change.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;

import java.util.BitSet;

public class GenericListRowItemViewModel_ extends EpoxyModel<GenericListRowItemView> implements GeneratedModel<GenericListRowItemView>, GenericListRowItemViewModelBuilder {
  /**
   * Optional callback set by onBind and run from handlePostBind; null means no callback.
   */
  private OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback set by onUnbind and run from unbind after the base unbind.
   */
  private OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback set by onVisibilityStateChanged and told of each visibility state change
   * before super.
   */
  private OnModelVisibilityStateChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback set by onVisibilityChanged and given the visible fractions and pixel sizes
   * before super.
   */
  private OnModelVisibilityChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1 and 2 mark that data, listener and contentContext were set; reset clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Row content passed to setData, compared with equals when diffing and rebinding.
   */
  private WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data_RowItemData;

  /**
   * Action callback handed to the view; only whether it is null affects equality and partial
   * rebinding.
   */
  private GenericContentActionView.Listener listener_Listener;

  /**
   * Context passed to setContentContext, compared with equals like the row data.
   */
  private GenericContentContext contentContext_GenericContentContext;

  public GenericListRowItemViewModel_() {
    super();
  }

  @Override
  public GenericListRowItemView buildView(ViewGroup parent) {
    // Created from the parent's context with match-parent width and wrap-content height, so the
    // row spans the list and sizes to its content without a layout resource.
    GenericListRowItemView v = new GenericListRowItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(final GenericListRowItemView object) {
    // Super runs first, then all three attributes are handed over even when null, so a recycled
    // view does not keep values from the row it showed before.
    super.bind(object);
    object.setData(data_RowItemData);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(final GenericListRowItemView object, EpoxyModel previousModel) {
    // With a previous model of another type nothing can be compared, so the full bind runs
    // instead.
    if (!(previousModel instanceof GenericListRowItemViewModel_)) {
      bind(object);
      return;
    }
    GenericListRowItemViewModel_ that = (GenericListRowItemViewModel_) previousModel;
    super.bind(object);
    // Null-aware equals check: previous null and new null data skip setData, while null against
    // non-null, or two unequal objects, call it.
    if (data_RowItemData != null ? !data_RowItemData.equals(that.data_RowItemData) : that.data_RowItemData != null) {
      object.setData(data_RowItemData);
    }
    // The listener counts only by presence: a change from null to non-null or back calls
    // setListener, but replacing one non-null listener with another does not call it here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  /**
   * Nothing happens before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListRowItemView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final GenericListRowItemView object, int position) {
    // Runs after the setters of bind, so the bound listener and then the view's onChanged see
    // every attribute already applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public GenericListRowItemViewModel_ onBind(
      OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
    // onMutation lets Epoxy check that the model may still be changed before the field is written;
    // the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void unbind(GenericListRowItemView object) {
    // Base unbind runs first, then the unbound listener, if set, gets this model and the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericListRowItemViewModel_ onUnbind(
      OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericListRowItemView object) {
    // The listener is told before super, receiving this model, the view and the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public GenericListRowItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericListRowItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The four visibility values are passed to the listener unchanged, before the base handling
      // runs.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public GenericListRowItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public GenericListRowItemViewModel_ data(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data) {
    // Bit 0 is set even when data is null, since the bit records that the setter ran, not what
    // value it stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_RowItemData = data;
    return this;
  }

  public WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data() {
    return data_RowItemData;
  }

  public GenericListRowItemViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener_Listener;
  }

  public GenericListRowItemViewModel_ contentContext(GenericContentContext contentContext) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext_GenericContentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext_GenericContentContext;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count makes the row take a full line in a grid, e.g. 3 of 3
    // columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Fixed type 0 replaces the layout-based type, because getDefaultLayout throws for this model.
    return 0;
  }

  @Override
  public GenericListRowItemViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this subtype, so chained calls keep
    // access to data, listener and contentContext.
    super.id(id);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ layout(int layoutRes) {
    // Layout ids cannot apply because buildView creates the view in code; any call throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericListRowItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericListRowItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericListRowItemViewModel_ reset() {
    // Clears every listener, the assigned bits and all three attributes before super resets the
    // base state, leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_RowItemData = null;
    listener_Listener = null;
    contentContext_GenericContentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericListRowItemViewModel_)) return false;
    // Base fields such as the id must match before any attribute of this model is compared.
    if (!super.equals(o)) return false;
    GenericListRowItemViewModel_ that = (GenericListRowItemViewModel_) o;
    // Listeners compare only by being set, so two models that differ just in which non-null
    // callback they hold are equal and Epoxy sees no change.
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
    if (data_RowItemData != null ? !data_RowItemData.equals(that.data_RowItemData) : that.data_RowItemData != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and data and context add their own hashes, each
    // step multiplying by 31; e.g. base hash h with only the bound listener set gives 31*h+1 after
    // this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_RowItemData != null ? data_RowItemData.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes and then appends the base model's own string.
    return "GenericListRowItemViewModel_{" +
        "data_RowItemData=" + data_RowItemData +
        ", listener_Listener=" + listener_Listener +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        "}" + super.toString();
  }
}
