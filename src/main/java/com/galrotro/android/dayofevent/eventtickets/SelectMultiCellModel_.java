/*
 * Describes one full-width SelectMultiCell row in an Epoxy list, with the view built in code and
 * not from a layout resource. The chainable setters store a URL string, a click callback taking a
 * String, and optional bind, unbind and visibility listeners. bind pushes the URL and callback
 * onto the view, and handlePostBind then runs the bound listener and onChanged. equals and
 * hashCode compare the URL by value but the callback and every listener only by whether it is
 * null, so diffing and partial rebinding follow that same rule.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectMultiCellModel_ extends EpoxyModel<SelectMultiCell> implements GeneratedModel<SelectMultiCell>, SelectMultiCellModelBuilder {
  private OnModelBoundListener<SelectMultiCellModel_, SelectMultiCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SelectMultiCellModel_, SelectMultiCell> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SelectMultiCellModel_, SelectMultiCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SelectMultiCellModel_, SelectMultiCell> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by multiUrl and bit 1 by onMultiClick, and reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String multiUrl_String;

  private Function1<? super String, Unit> onMultiClick_Function1;

  @Override
  public SelectMultiCell buildView(ViewGroup parent) {
    SelectMultiCell v = new SelectMultiCell(parent.getContext());
    // The view is as wide as its parent and as tall as its content, and MarginLayoutParams lets
    // the parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectMultiCell object,
      final int position) {
  }

  @Override
  public void bind(final SelectMultiCell object) {
    super.bind(object);
    object.setMultiUrl(multiUrl_String);
    object.setOnMultiClick(onMultiClick_Function1);
  }

  /**
   * This is the partial rebind used when the same view held an earlier model.
   */
  @Override
  public void bind(final SelectMultiCell object, EpoxyModel previousModel) {
    // Any other model type gives no fields to compare, so every property is set again.
    if (!(previousModel instanceof SelectMultiCellModel_)) {
      bind(object);
      return;
    }
    SelectMultiCellModel_ that = (SelectMultiCellModel_) previousModel;
    super.bind(object);
    // The URL is reapplied only when it differs by equals, with null checked first, so null to "a"
    // applies and null to null is skipped.
    if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) {
      object.setMultiUrl(multiUrl_String);
    }
    // The callback is reapplied only when it changes between null and non-null, so one non-null
    // lambda replacing another leaves the earlier one on the view, matching how equals compares
    // it.
    if ((onMultiClick_Function1 == null) != (that.onMultiClick_Function1 == null)) {
      object.setOnMultiClick(onMultiClick_Function1);
    }
  }

  /**
   * This runs after bind, so the listener sees a view that already holds the new URL and callback,
   * and onChanged is called last on every bind.
   */
  @Override
  public void handlePostBind(final SelectMultiCell object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public SelectMultiCellModel_ onBind(
      OnModelBoundListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    // onMutation comes before the write so EpoxyModel can check that the model is not changed
    // after it has been added to a controller; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectMultiCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectMultiCellModel_ onUnbind(
      OnModelUnboundListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SelectMultiCell object) {
    // The stored listener runs before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectMultiCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SelectMultiCell object) {
    // The stored listener receives the same percentages and pixel sizes before the base class
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectMultiCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectMultiCellModel_ multiUrl(String multiUrl) {
    // The bit records that the URL was assigned, even when the value is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.multiUrl_String = multiUrl;
    return this;
  }

  public String multiUrl() {
    return multiUrl_String;
  }

  @Override
  public SelectMultiCellModel_ onMultiClick(Function1<? super String, Unit> onMultiClick) {
    // The bit records that the callback was assigned, even when it is null.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onMultiClick_Function1 = onMultiClick;
    return this;
  }

  public Function1<? super String, Unit> onMultiClick() {
    return onMultiClick_Function1;
  }

  @Override
  public SelectMultiCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectMultiCellModel_ layout(int layoutRes) {
    // There is no layout to pick because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectMultiCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectMultiCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectMultiCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectMultiCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout(int), since no resource id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // 0 is returned because this model has no layout id to use as its view type.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the cell fill a grid row, so with 3 spans it takes all
    // 3.
    return totalSpanCount;
  }

  /**
   * Each listener, both properties and the assigned bits are cleared before the base state, so the
   * model can be filled again from scratch.
   */
  @Override
  public SelectMultiCellModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    multiUrl_String = null;
    onMultiClick_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * The base equality runs first, and then listeners and the callback match when both are null or
   * both are non-null. For example, two models with URL "a" and different non-null callbacks are
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectMultiCellModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectMultiCellModel_ that = (SelectMultiCellModel_) o;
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
    if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) {
      return false;
    }
    if ((onMultiClick_Function1 == null) != (that.onMultiClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps equal models on equal hashes because equals also
    // checks only presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the URL adds its own hash, so it is the one field whose value changes the result.
    result = 31 * result + (multiUrl_String != null ? multiUrl_String.hashCode() : 0);
    result = 31 * result + (onMultiClick_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the URL is printed, and listeners and the callback are left out.
    return "SelectMultiCellModel_{" +
        "multiUrl_String=" + multiUrl_String +
        "}" + super.toString();
  }
}
