/*
 * Describes a full-width keyline row for an Epoxy list. It has no data of its own: it only builds
 * a GenericContentKeylineView in code and forwards bind, unbind and visibility events to optional
 * callbacks. Setters return this for chaining, and the callback setters call onMutation before
 * storing. equals and hashCode add only whether each of the four callbacks is set, on top of the
 * base class's id and state.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.VisibilityState;

public class GenericContentKeylineViewModel_ extends EpoxyModel<com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> implements GeneratedModel<com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView>, GenericContentKeylineViewModelBuilder {
  /**
   * Optional. When set, it is called from handlePostBind with the model, the view and its
   * position.
   */
  private OnModelBoundListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional. When set, it is called at the end of unbind, after the base unbind has run.
   */
  private OnModelUnboundListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional. When set, it hears each visibility state change before the base class does.
   */
  private OnModelVisibilityStateChangedListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional. When set, it receives visible percentages and sizes before the base class does.
   */
  private OnModelVisibilityChangedListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public GenericContentKeylineViewModel_ id(long id) {
    // Each id overload passes the key to EpoxyModel and returns this. The id is what super.equals
    // compares.
    super.id(id);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ layout(
      @LayoutRes int layoutRes) {
    // Always throws, because the view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentKeylineViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    // The callback is kept by the base class and is returned for chaining. getSpanSize still
    // returns the full count.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ show(boolean show) {
    super.show( show);
    return this;
  }

  @Override
  public GenericContentKeylineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, since no layout resource exists for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView buildView(
      ViewGroup parent) {
    // Built from the parent's Context. It is as wide as the parent and as tall as its content.
    GenericContentKeylineView view = new GenericContentKeylineView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Empty; the model has no values to prepare.
   */
  @Override
  @CallSuper
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object,
      final int position) {
  }

  @Override
  public void bind(
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object,
      EpoxyModel previousModel) {
    // A null previousModel or one of another class takes the full bind path. The result is the
    // same either way, since neither path sets anything on the view.
    if (!(previousModel instanceof GenericContentKeylineViewModel_)) {
      bind(object);
      return;
    }
    GenericContentKeylineViewModel_ that = (GenericContentKeylineViewModel_) previousModel;
    // Only base binding happens. The cast above is not read, because there are no fields to
    // compare.
    super.bind( object);
  }

  @Override
  public void bind(
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object) {
    // With no attributes to push, this only runs the base bind.
    super.bind( object);
  }

  @Override
  @CallSuper
  public void handlePostBind(
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object,
      int position) {
    // The bound callback is the only post-bind step here. Unlike the image model, there is no
    // onChanged call on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentKeylineViewModel_ onBind(
      OnModelBoundListener<GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelBoundListener) {
    // onMutation runs before the callback is stored. Setting the callback affects equals and
    // hashCode.
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(
      com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object) {
    // The base unbind runs first, then the callback.
    super.unbind( object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentKeylineViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelUnboundListener) {
    // Stored after onMutation. reset sets it back to null.
    this.onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityStateChanged(@VisibilityState.Visibility int visibilityState,
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object) {
    // The listener runs before super, which sees the same state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged( visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentKeylineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelVisibilityStateChangedListener) {
    // Stored after onMutation, like the other callback setters.
    this.onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView object) {
    // The same order as the state callback: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged( percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentKeylineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentKeylineViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView> onModelVisibilityChangedListener) {
    // Stored after onMutation. equals compares only whether it is present.
    this.onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  @CallSuper
  public GenericContentKeylineViewModel_ reset() {
    // Clears the four callbacks, then the base state. There are no other fields to reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericContentKeylineViewModel_)) return false;
    // Base state such as the id must match first. After that, only callback presence can make two
    // models differ.
    if (!super.equals(o)) return false;
    GenericContentKeylineViewModel_ that = (GenericContentKeylineViewModel_) o;
    // Callbacks are compared by presence only, so any two non-null bound callbacks count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and applies the multiply-by-31 step once per callback, adding 1 if
    // it is set and 0 if not. For example, a base hash of 0 with only the last callback set ends
    // at 1. Presence alone is read, matching equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows empty braces, since the model has no values of its own, then appends the base
    // description.
    return "GenericContentKeylineViewModel_{" +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the row: with 4 spans it returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0, as there is no layout id to use as the view type.
    return 0;
  }
}
