/*
 * Epoxy model that builds a GenericListGutterView in code and pushes one string, idName, into it.
 * Setters call onMutation before they record state. bind copies idName to the view, and the
 * diffing bind overload skips that setter when the previous gutter model had an equal idName.
 * handlePostBind runs the bound listener and then calls onChanged on the view. equals and hashCode
 * compare idName but only check whether each listener is set, so swapping one non-null listener
 * for another does not count as a change. Layout resources are refused because the view is built
 * programmatically.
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

/**
 * Automatically generated Epoxy model for {@link GenericListGutterView}.
 */
public class GenericListGutterViewModel_ extends EpoxyModel<GenericListGutterView> implements
    GeneratedModel<GenericListGutterView>, GenericListGutterViewModelBuilder {
  /**
   * These callbacks are optional: each stays null until its setter is called and is set back to
   * null by reset.
   */
  private OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts null. Every full bind passes it to the view, and diffing binds compare it with equals.
   */
  private String idName_String = null;

  public GenericListGutterViewModel_() {
    super();
  }

  @Override
  public GenericListGutterView buildView(ViewGroup parent) {
    GenericListGutterView v = new GenericListGutterView(parent.getContext());
    // The view fills the parent's width and wraps its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenericListGutterView object) {
    super.bind(object);
    object.setIdName(idName_String);
  }

  @Override
  public void bind(final GenericListGutterView object, EpoxyModel previousModel) {
    // With no previous gutter model there is nothing to compare, so this falls back to the full
    // bind, which always sets idName.
    if (!(previousModel instanceof GenericListGutterViewModel_)) {
      bind(object);
      return;
    }
    GenericListGutterViewModel_ that = (GenericListGutterViewModel_) previousModel;
    super.bind(object);
    // The comparison is null-safe: null against null counts as equal, while "x" against "y" or
    // null against "x" counts as different, so setIdName runs only on a real change.
    if ((idName_String != null ? !idName_String.equals(that.idName_String) : that.idName_String != null)) {
      object.setIdName(idName_String);
    }
  }

  /**
   * Left empty, because nothing needs preparing before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListGutterView object,
                               final int position) {
  }

  @Override
  public void handlePostBind(final GenericListGutterView object, int position) {
    // The bound listener runs first and onChanged runs after it, so the listener sees the view
    // before onChanged is called.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericListGutterViewModel_ onBind(
      OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> listener) {
    // onMutation comes before every state change so that Epoxy can check the model may still be
    // modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericListGutterView object) {
    super.unbind(object);
    // The base unbind runs before the user's unbind listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericListGutterViewModel_ onUnbind(
      OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericListGutterView object) {
    // The listener hears the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericListGutterViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericListGutterView object) {
    // The listener receives both the percentages and the pixel sizes of the visible area, in the
    // same order that the base class receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericListGutterViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericListGutterViewModel_ idName(String idName) {
    onMutation();
    this.idName_String = idName;
    return this;
  }

  /**
   * This getter only reads the field, so it skips onMutation.
   */
  public String idName() {
    return idName_String;
  }

  /**
   * Always returns the full span count, so on a 3-column grid it returns 3 and the gutter takes a
   * whole row, unless a spanSizeOverride is set.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * The id overloads delegate to EpoxyModel and only narrow the return type, so chaining keeps
   * this class.
   */
  @Override
  public GenericListGutterViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and no layout resource applies.
   */
  @Override
  public GenericListGutterViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericListGutterViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericListGutterViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericListGutterViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout: this model has no default layout resource.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Sets every field of this class back to null before the base reset runs.
   */
  @Override
  public GenericListGutterViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    idName_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericListGutterViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericListGutterViewModel_ that = (GenericListGutterViewModel_) o;
    // Listeners count only by presence, so replacing one lambda with another does not by itself
    // make two models differ.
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
    if ((idName_String != null ? !idName_String.equals(that.idName_String) : that.idName_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This follows the rules in equals: each listener adds 1 or 0, and idName adds its hashCode or
    // 0, with each step multiplied by 31. Starting from a base hash h, with only the bound
    // listener set and idName null, the result is 31^5·h + 31^4.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (idName_String != null ? idName_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only idName followed by the base model's string and leaves the listeners out.
    return "GenericListGutterViewModel_{" +
        "idName_String=" + idName_String +
        "}" + super.toString();
  }

  /**
   * Returns a fixed 0 rather than a type taken from a layout, since this model has no layout
   * resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
