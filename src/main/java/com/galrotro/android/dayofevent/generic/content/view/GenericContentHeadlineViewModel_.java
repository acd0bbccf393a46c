/*
 * Describes one full-width headline row in an Epoxy list. It builds a GenericContentHeadlineView
 * in code, holds a single ItemGeneric as its data and pushes that data into the view on bind.
 * Setters store the data and the optional bound, unbound and visibility listeners, calling
 * onMutation first so Epoxy can refuse changes to a model it already holds. A rebind against an
 * earlier model of the same class reapplies data only when it differs. handlePostBind then
 * notifies the bound listener and calls onChanged on the view.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

/**
 * Forwards parameters to an {@link GenericContentHeadlineView}.
 */
public class GenericContentHeadlineViewModel_ extends EpoxyModel<GenericContentHeadlineView> implements GeneratedModel<GenericContentHeadlineView>, GenericContentHeadlineViewModelBuilder {
  private OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelBoundListener;

  private OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that data(...) has been called; reset() clears it again.
   */
  private final BitSet assignedAttributes_ = new BitSet(1);

  /**
   * The one value shown by the row; it may stay null if data(...) is never called, and bind then
   * passes null to setData.
   */
  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  @Override
  public GenericContentHeadlineView buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why layout(...) and
    // getDefaultLayout() throw.
    GenericContentHeadlineView v = new GenericContentHeadlineView(parent.getContext());
    // Match-parent width with wrap-content height makes the headline fill the row across and only
    // be as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenericContentHeadlineView holder) {
    super.bind(holder);
    holder.setData(data_ItemGeneric);
  }

  @Override
  public void bind(final GenericContentHeadlineView holder,
      EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare against, so a full bind
    // sets the data.
    if (!(previousModel instanceof GenericContentHeadlineViewModel_)) {
      bind(holder);
      return;
    }
    GenericContentHeadlineViewModel_ that = (GenericContentHeadlineViewModel_) previousModel;
    super.bind(holder);
    // Null-safe comparison: setData runs only on a real change. For example, null and null skips
    // it, an item after null sets it, and null after an item calls setData(null).
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      holder.setData(data_ItemGeneric);
    }
  }

  /**
   * Nothing is prepared before binding; view work happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericContentHeadlineView object, final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentHeadlineView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener on every bind, whether full or partial, so the view can
    // refresh itself once its data is in place.
    object.onChanged();
  }

  @Override
  public GenericContentHeadlineViewModel_ onBind(
      OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener
  ) {
    // onMutation comes before the assignment so a model that is no longer changeable fails here
    // instead of changing under Epoxy's diffing.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentHeadlineView holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericContentHeadlineViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener
  ) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericContentHeadlineView view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    // The listener hears the new state before the superclass handles it; the same order holds in
    // onVisibilityChanged below.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GenericContentHeadlineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener
  ) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericContentHeadlineView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GenericContentHeadlineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener
  ) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ data(GenericContent.Item.ItemGeneric data) {
    // Set even when data is null, so the bit marks a call to data(...), not a non-null value.
    assignedAttributes_.set(0);
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  public GenericContent.Item.ItemGeneric data() {
    return data_ItemGeneric;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ layout(int layoutRes) {
    // Layout resource ids are refused because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentHeadlineViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentHeadlineViewModel_ reset() {
    // Listeners, the assignment bit and the data are cleared here before super.reset() resets the
    // base model state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes_.clear();
    data_ItemGeneric = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericContentHeadlineViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentHeadlineViewModel_ that = (GenericContentHeadlineViewModel_) o;
    // Listeners count only by whether they are set, so a new listener instance on each build does
    // not make two models unequal. Swapping one non-null listener for another is not seen as a
    // change.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Data equality uses ItemGeneric.equals, the same test bind(holder, previousModel) uses to
    // decide whether to call setData.
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and the data adds its hashCode or 0, folded with
    // the usual multiplier of 31, so models that are equal hash the same.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentHeadlineViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the headline take a whole row in a grid; for example,
    // with 4 spans it takes all 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
