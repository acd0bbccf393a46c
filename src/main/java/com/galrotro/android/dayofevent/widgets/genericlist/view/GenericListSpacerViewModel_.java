/*
 * Describes a full-width spacer row for an Epoxy list whose view is built in code and whose only
 * data is an idName string. Setters store idName and optional lifecycle listeners, and each
 * returns this so calls can chain. On binding, idName is pushed to the view; after the bind, the
 * bound listener fires and then view.onChanged() runs. The unbind and visibility callbacks reach
 * their listeners the same way. Equality and hash use idName, but only whether each listener is
 * set, so Epoxy's diffing ignores a swap of one listener instance for another.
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

public class GenericListSpacerViewModel_ extends EpoxyModel<GenericListSpacerView> implements GeneratedModel<GenericListSpacerView>, GenericListSpacerViewModelBuilder {
  /**
   * Each listener field stays null until its setter runs, and a null field skips that callback.
   */
  private OnModelBoundListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds the one value passed to the view; it starts as null and reset() returns it to null.
   */
  private String idName_String = null;

  public GenericListSpacerViewModel_() {
  }

  @Override
  public GenericListSpacerView buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than inflated, which is why both layout
    // methods below throw.
    GenericListSpacerView v = new GenericListSpacerView(parent.getContext());
    // The width fills the parent and the height follows the view's own measured content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenericListSpacerView view) {
    // The base bind runs first, so idName is applied after the base class has done its work.
    super.bind(view);
    view.setIdName(idName_String);
  }

  @Override
  public void bind(final GenericListSpacerView view, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof GenericListSpacerViewModel_)) {
      bind(view);
      return;
    }
    GenericListSpacerViewModel_ that = (GenericListSpacerViewModel_) previousModel;
    super.bind(view);
    // This is a null-safe compare that sets idName only when it changed: "a" then "a" skips the
    // call, while null then "a" or "a" then null calls setIdName.
    if ((idName_String != null ? !idName_String.equals(that.idName_String) : that.idName_String != null)) {
      view.setIdName(idName_String);
    }
  }

  /**
   * There is no pre-bind work, so this override is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListSpacerView view,
      final int position) {
  }

  @Override
  public void handlePostBind(final GenericListSpacerView view, int position) {
    // The listener sees the view with idName already set, and view.onChanged() only runs after the
    // listener returns.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    view.onChanged();
  }

  @Override
  public GenericListSpacerViewModel_ onBind(
      OnModelBoundListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    // onMutation() runs before the field changes, so Epoxy can reject edits to a model it already
    // holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericListSpacerView view) {
    // The base unbind completes before the unbound listener is told.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public GenericListSpacerViewModel_ onUnbind(
      OnModelUnboundListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericListSpacerView view) {
    // The listener is told first, and then the base class receives the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GenericListSpacerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericListSpacerView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Listener first, then base class, matching the order in onVisibilityStateChanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GenericListSpacerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ idName(String idName) {
    // Going through onMutation() keeps idName from changing silently once the model is in use.
    onMutation();
    this.idName_String = idName;
    return this;
  }

  /**
   * Returns the stored reference as is, and null if it was never set.
   */
  public String idName() {
    return idName_String;
  }

  @Override
  public GenericListSpacerViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this with its own type, so chaining
    // keeps the spacer-specific setters.
    super.id(id);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ layout(int layoutRes) {
    // Programmatic views have no layout resource, so this call always fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericListSpacerViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    // Because getSpanSize is overridden below, this callback only matters if the base class
    // consults it.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also always throws, because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericListSpacerViewModel_ reset() {
    // Every field of this class returns to its default before the base reset clears the id and
    // other base state.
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
    if (!(o instanceof GenericListSpacerViewModel_)) {
      return false;
    }
    // The base comparison of id and other shared state must pass before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    GenericListSpacerViewModel_ that = (GenericListSpacerViewModel_) o;
    // Listener presence matters, but identity does not, so two models with different non-null
    // bound listeners still compare equal.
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
    // Each listener adds only 1 or 0, which keeps the hash consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (idName_String != null ? idName_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints idName, then appends the base class's own text.
    return "GenericListSpacerViewModel_{" +
        "idName_String=" + idName_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The spacer always spans the whole row, so in a grid of 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout id, because this model has no layout.
    return 0;
  }
}
