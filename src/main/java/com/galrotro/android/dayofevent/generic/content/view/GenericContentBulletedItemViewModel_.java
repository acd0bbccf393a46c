/*
 * Describes one full-width Epoxy list row that shows a single generic content item in a
 * GenericContentBulletedItemView built in code rather than inflated from a layout. The item is
 * stored through data(...), pushed into the view on bind, and compared against the previous
 * model's item so that a rebind calls setData only when the item really changed. Optional bound,
 * unbound and visibility callbacks are kept in fields, fired around the matching Epoxy lifecycle
 * calls, and counted in equals and hashCode only by whether they are set. reset clears every field
 * this class adds.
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

public class GenericContentBulletedItemViewModel_ extends EpoxyModel<GenericContentBulletedItemView>
    implements GeneratedModel<GenericContentBulletedItemView>, GenericContentBulletedItemViewModelBuilder {
  private OnModelBoundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> onModelBoundListener;

  private OnModelUnboundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that data(...) has been called; reset clears it again.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private GenericContent.Item.ItemGeneric data;

  @Override
  public GenericContentBulletedItemView buildView(ViewGroup parent) {
    // The view is made in code with width MATCH_PARENT and height WRAP_CONTENT, so the row spans
    // its parent and sizes to its content; margin-capable params let margins be set on it later.
    GenericContentBulletedItemView view = new GenericContentBulletedItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final GenericContentBulletedItemView object) {
    super.bind(object);
    object.setData(data);
  }

  @Override
  public void bind(final GenericContentBulletedItemView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so a full bind runs
    // instead.
    if (!(previousModel instanceof GenericContentBulletedItemViewModel_)) {
      bind(object);
      return;
    }
    GenericContentBulletedItemViewModel_ that = (GenericContentBulletedItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: setData is skipped when both items are null or equal, so a rebind with
    // unchanged content does no view work for this field.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentBulletedItemView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentBulletedItemView object, int position) {
    // The bound listener runs first and object.onChanged() last, so the listener sees the view
    // after setData but before onChanged.
    OnModelBoundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> l = onModelBoundListener;
    if (l != null) {
      l.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericContentBulletedItemViewModel_ onBind(
      OnModelBoundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener) {
    // onMutation is EpoxyModel's check against changing a model once it has been added to a
    // controller; each setter here calls it before writing its field.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentBulletedItemView object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    OnModelUnboundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> l = onModelUnboundListener;
    if (l != null) {
      l.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentBulletedItemViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericContentBulletedItemView object) {
    // In both visibility callbacks the listener runs before the base class handles the event.
    OnModelVisibilityStateChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> l = onModelVisibilityStateChangedListener;
    if (l != null) {
      l.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericContentBulletedItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericContentBulletedItemView object) {
    OnModelVisibilityChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> l = onModelVisibilityChangedListener;
    if (l != null) {
      l.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericContentBulletedItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ data(GenericContent.Item.ItemGeneric data) {
    // The bit is marked and the mutation checked before the item is stored; a null item is
    // accepted and later passed to setData as null.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContent.Item.ItemGeneric data() {
    return data;
  }

  @Override
  public GenericContentBulletedItemViewModel_ id(long id) {
    // Each id overload only delegates and narrows the return type, so chained calls keep this
    // model's type.
    super.id(id);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ layout(int layoutRes) {
    // Only programmatic views are supported, so any request for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentBulletedItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentBulletedItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentBulletedItemViewModel_ reset() {
    // Every field this class adds is cleared before the base class resets its own state.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.assignedAttributes.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentBulletedItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentBulletedItemViewModel_ that = (GenericContentBulletedItemViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so rebuilding the
    // model with a fresh listener instance of the same kind does not by itself make it unequal.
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds 1 or 0 and the item its own hash, each folded in
    // with 31; with no listeners and a null item the result is the base hash times 31^5
    // (28629151).
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentBulletedItemViewModel_{"
        + "data_ItemGeneric=" + data
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row fill a whole grid line, for example 3 of 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
