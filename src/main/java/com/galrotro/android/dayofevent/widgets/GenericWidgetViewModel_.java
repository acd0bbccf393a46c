/*
 * Describes one GenericWidgetView in an Epoxy list: it holds a nested model list, widget data and
 * a bottom-margin flag. It builds the view in code at full width and wrapped height, then pushes
 * those values into the view on bind. When it replaces an earlier model of the same class, only
 * the values that differ from that model are set again. Optional bound, unbound and visibility
 * listeners are stored and called around the base-class hooks. equals and hashCode cover the three
 * values and whether each listener is set, so diffing sees changes to either.
 */
package com.galrotro.android.dayofevent.widgets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;
import java.util.List;

public class GenericWidgetViewModel_ extends EpoxyModel<GenericWidgetView> implements GeneratedModel<GenericWidgetView>, GenericWidgetViewModelBuilder {
  private OnModelBoundListener<GenericWidgetViewModel_, GenericWidgetView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericWidgetViewModel_, GenericWidgetView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericWidgetViewModel_, GenericWidgetView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericWidgetViewModel_, GenericWidgetView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The models setter sets bit 0 and the widgetData setter sets bit 1; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private List<? extends EpoxyModel<?>> models_List;

  private WidgetView.Companion.WidgetData widgetData_WidgetData;

  /**
   * Defaults to false, and reset sets it back to false.
   */
  private boolean shouldSetBottomMargin_Boolean = false;

  @Override
  public GenericWidgetView buildView(ViewGroup parent) {
    // The view is made from the parent's context rather than inflated; its layout params fill the
    // parent's width and wrap the content's height.
    GenericWidgetView v = new GenericWidgetView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenericWidgetView object) {
    // Full bind: the base bind runs first, then all three values are set whether or not they
    // changed.
    super.bind(object);
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setModels(models_List);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  public void bind(final GenericWidgetView object, EpoxyModel previousModel) {
    // Falls back to a full bind when the earlier model is of another class, or is null, because
    // instanceof is false for null.
    if (!(previousModel instanceof GenericWidgetViewModel_)) {
      bind(object);
      return;
    }
    GenericWidgetViewModel_ that = (GenericWidgetViewModel_) previousModel;
    super.bind(object);
    // Partial bind: each setter runs only when its value differs from the earlier model's, e.g.
    // margin true to false with equal lists and data calls only setShouldSetBottomMargin.
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // Comparison that handles null: two nulls count as equal and skip the setter, while null
    // against non-null calls it, which can pass null to the view.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  /**
   * Nothing runs before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericWidgetView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final GenericWidgetView object, int position) {
    // Runs after bind: the bound listener is called first, then object.onChanged() is called on
    // every bind, even a partial one that changed nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericWidgetViewModel_ onBind(
      OnModelBoundListener<GenericWidgetViewModel_, GenericWidgetView> listener) {
    // EpoxyModel.onMutation runs before the field is written, as it does in every setter here, so
    // the base class can check the change before state is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericWidgetView object) {
    // Base unbind runs before the unbound listener, the reverse of the post-bind order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericWidgetViewModel_ onUnbind(
      OnModelUnboundListener<GenericWidgetViewModel_, GenericWidgetView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericWidgetView object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericWidgetViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericWidgetViewModel_, GenericWidgetView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericWidgetView object) {
    // The listener gets both percentages and both pixel sizes, then the base class receives the
    // same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericWidgetViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericWidgetViewModel_, GenericWidgetView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericWidgetViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // The bit is set before onMutation, and the list is stored as given.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public GenericWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData_WidgetData;
  }

  @Override
  public GenericWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    // Unlike models and widgetData, this setter records no bit in the assigned set.
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin_Boolean;
  }

  @Override
  public GenericWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ layout(int layoutRes) {
    // Any layout resource is rejected, because buildView always makes the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericWidgetViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericWidgetViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericWidgetViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for the same reason, so calling this throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole span count: with 4 columns it returns 4 at any position, so the widget fills
    // a grid row.
    return totalSpanCount;
  }

  @Override
  public GenericWidgetViewModel_ reset() {
    // Restores every field to its default (listeners and values null, flag false, bits cleared)
    // before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    models_List = null;
    widgetData_WidgetData = null;
    shouldSetBottomMargin_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericWidgetViewModel_)) return false;
    // Base equality is checked first, so models that differ in base state are unequal before any
    // field here is compared.
    if (!super.equals(o)) return false;
    GenericWidgetViewModel_ that = (GenericWidgetViewModel_) o;
    // Listeners are compared by presence only: two models with different non-null bound listeners
    // are still equal, but one with a listener and one without are not.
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
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 rather than its own hash, and each field is folded
    // in with a multiplier of 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three content values, then the base description; listeners are left out.
    return "GenericWidgetViewModel_{"
        + "models_List=" + models_List
        + ", widgetData_WidgetData=" + widgetData_WidgetData
        + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean
        + "}" + super.toString();
  }
}
