/*
 * An Epoxy model that builds a GenericContentButtonView in code and passes it three values when
 * bound: an ItemAction, a GenericContentActionView.Listener and a GenericContentContext. Each
 * setter marks a bit in a three-bit set, calls onMutation and stores the value, so values belong
 * on the model before it is handed to a controller. A rebind against an earlier model of the same
 * class pushes only the values that changed, and handlePostBind then runs the bound callback
 * followed by object.onChanged(). equals and hashCode compare data and contentContext by value,
 * but the listener and the four callbacks only by whether they are null.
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
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class GenericContentButtonViewModel_ extends EpoxyModel<GenericContentButtonView> implements GeneratedModel<GenericContentButtonView>, GenericContentButtonViewModelBuilder {
  private OnModelBoundListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0, 1 and 2 record that data, listener and contentContext were assigned, even when the
   * value given was null; reset clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private GenericContent.Item.ItemAction data;
  private GenericContentActionView.Listener listener;
  private GenericContentContext contentContext;

  public GenericContentButtonViewModel_() {
    super();
  }

  @Override
  public GenericContentButtonView buildView(ViewGroup parent) {
    GenericContentButtonView view = new GenericContentButtonView(parent.getContext());
    // The view fills the parent's width and wraps its height; MarginLayoutParams lets the parent
    // apply margins to it.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsWithoutParen"})
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentButtonView object,
      final int position) {
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsWithoutParen"})
  public void bind(final GenericContentButtonView object) {
    super.bind(object);
    object.setData(data);
    object.setListener(listener);
    object.setContentContext(contentContext);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsWithoutParen"})
  public void bind(final GenericContentButtonView object, EpoxyModel previousModel) {
    // With no earlier model of this class, such as a null or a different model, there are no
    // fields to compare, so a full bind sets all three values.
    if (!(previousModel instanceof GenericContentButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentButtonViewModel_ that = (GenericContentButtonViewModel_) previousModel;
    // The base bind runs on every partial rebind too, before any field is compared.
    super.bind(object);

    // Null-safe check: data is pushed when exactly one side is null or both are non-null and
    // unequal; when both are null nothing is set.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // The listener goes by nullness only, so it is pushed only when it changes between null and
    // non-null; swapping one non-null listener for another sets nothing here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null) {
      object.setContentContext(contentContext);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsWithoutParen"})
  public void handlePostBind(final GenericContentButtonView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after every bind, full or partial, so it sees all values the bind set, and it
    // runs after the bound callback has fired.
    object.onChanged();
  }

  public GenericContentButtonViewModel_ onBind(
      OnModelBoundListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    // onMutation comes before the assignment so that Epoxy can reject a change to a model already
    // added to a controller before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsWithoutParen"})
  public void unbind(GenericContentButtonView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentButtonViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentButtonView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered callback is told first, and only then does the base class handle the new
      // visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public GenericContentButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentButtonView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with the state callback, the listener gets the percentages and pixel sizes before the
      // base class does.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public GenericContentButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public GenericContentButtonViewModel_ data(GenericContent.Item.ItemAction data) {
    // The bit is set even when data is null, so assigning null still counts as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContent.Item.ItemAction data() {
    return data;
  }

  public GenericContentButtonViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener;
  }

  public GenericContentButtonViewModel_ contentContext(GenericContentContext contentContext) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is created in buildView, so a layout resource is never used and asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ layout(int layoutRes) {
    // Setting a layout is rejected for the same reason getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentButtonViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ reset() {
    // All four callbacks, the assigned bits and the three values are cleared before the base
    // reset, leaving the model as a new one would be.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    listener = null;
    contentContext = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericContentButtonViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentButtonViewModel_ that = (GenericContentButtonViewModel_) o;
    // Callbacks count only by presence: two models that each hold a bound callback, even different
    // ones, pass this check.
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
    // data and contentContext use their own equals, so the same nullness and value rules apply
    // here as in the partial bind.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // As in the partial bind, only nullness of the listener counts, so a model that differs only
    // in its listener instance is equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 if present and 0 if absent, matching equals, which looks only at
    // nullness. For example, with a base hash h and only the bound callback set, the result after
    // these four lines is ((h*31+1)*31+0)*31+0)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // The listener also adds only its presence, so equal models never hash differently because
    // they hold different listener instances.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks are left out; only the three values and the base model's text appear.
    return "GenericContentButtonViewModel_{" +
        "data_ItemAction=" + data +
        ", listener_Listener=" + listener +
        ", contentContext_GenericContentContext=" + contentContext +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The item always takes the whole row: with a spanCount of 3 it uses all 3 spans, whatever its
    // position.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same view type, 0.
    return 0;
  }
}
