/*
 * Epoxy model that builds a TransferRecipientHeaderItemView in code and pushes a title resource id
 * into it. Setters store values after onMutation(), and bind copies them into the view. The
 * diffing bind(view, previousModel) touches the view only when the title changed. Four optional
 * listeners receive bind, unbind and visibility events. equals and hashCode use the title and
 * whether each listener is set, which is what Epoxy compares when diffing models.
 */
package com.galrotro.android.transfers.recipient;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public class TransferRecipientHeaderItemViewModel_ extends EpoxyModel<TransferRecipientHeaderItemView> implements GeneratedModel<TransferRecipientHeaderItemView>, TransferRecipientHeaderItemViewModelBuilder {
  /**
   * Each of the four listener fields may be null, meaning no callback. equals and hashCode look
   * only at whether a listener is set, never at which listener it is.
   */
  private OnModelBoundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts at 0 and returns to 0 on reset(); it is passed to setTitleResId on every full bind.
   */
  private int titleResId_Int = 0;

  /**
   * Register a callback to be called after this model is bound to a view.
   *
   * @param listener A callback that will invoke {@link OnModelBoundListener#onModelBound(EpoxyModel, Object)}.
   * @return This model instance, for chaining multiple calls.
   */
  @Override
  public TransferRecipientHeaderItemViewModel_ onBind(
      OnModelBoundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    // onMutation() runs before each setter stores its value, so the EpoxyModel base class can
    // check that the model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a callback to be called when this model is unbound from its view.
   *
   * @param listener A callback that will invoke {@link OnModelUnboundListener#onModelUnbound(EpoxyModel, Object)}.
   * @return This model instance, for chaining multiple calls.
   */
  @Override
  public TransferRecipientHeaderItemViewModel_ onUnbind(
      OnModelUnboundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ titleResId(int titleResId) {
    onMutation();
    this.titleResId_Int = titleResId;
    return this;
  }

  public int titleResId() {
    return titleResId_Int;
  }

  @Override
  public TransferRecipientHeaderItemView buildView(ViewGroup parent) {
    // The view is built directly from the parent's context with no layout inflation, taking full
    // parent width and wrapping its content height.
    TransferRecipientHeaderItemView v = new TransferRecipientHeaderItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferRecipientHeaderItemView object,
      final int position) {
  }

  @Override
  public void bind(TransferRecipientHeaderItemView object) {
    super.bind(object);
    // A full bind always sets the title, even when it is still the default 0.
    object.setTitleResId(titleResId_Int);
  }

  @Override
  public void handlePostBind(final TransferRecipientHeaderItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // setData() runs on every post-bind after the bound listener, so the listener sees the view
    // with its title set but before setData() has run.
    object.setData();
  }

  @Override
  public void bind(TransferRecipientHeaderItemView object, EpoxyModel previousModel) {
    // When the previous model is a different type, nothing can be diffed, so the view gets a full
    // bind. Otherwise only changed values are pushed; for example a previous title of 0 and a
    // current nonzero id calls setTitleResId, while equal ids skip it.
    if (!(previousModel instanceof TransferRecipientHeaderItemViewModel_)) {
      bind(object);
      return;
    }
    TransferRecipientHeaderItemViewModel_ that = (TransferRecipientHeaderItemViewModel_) previousModel;
    // The base bind still runs in the diff path, just as it does in the full bind, before the
    // title comparison.
    super.bind(object);
    if (titleResId_Int != that.titleResId_Int) {
      object.setTitleResId(titleResId_Int);
    }
  }

  @Override
  public void unbind(TransferRecipientHeaderItemView object) {
    super.unbind(object);
    // The unbound listener is called only after the base class has finished unbinding.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransferRecipientHeaderItemView object) {
    // Both visibility callbacks notify the registered listener first and then hand the event to
    // the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferRecipientHeaderItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ layout(
      int layoutRes) {
    // Layout resources cannot be used because buildView creates the view in code; getDefaultLayout
    // refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this view's state as it scrolls out of and
    // back into view.
    return true;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ reset() {
    // Clears every listener and puts the title back to 0 before the base reset, leaving the model
    // as freshly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    titleResId_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spanning totalSpanCount makes the header fill a whole row in a grid layout, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransferRecipientHeaderItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferRecipientHeaderItemViewModel_ that = (TransferRecipientHeaderItemViewModel_) o;
    // Only the presence of each listener is compared. Two models with the same title that both
    // have a bound listener are equal even when the listeners differ, so swapping one listener for
    // another is not treated as a change.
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
    if (titleResId_Int != that.titleResId_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if set and 0 if not, then the title is added. With base
    // hash h and no listeners the result is h·31^5 + titleResId, using int arithmetic that wraps
    // on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + titleResId_Int;
    return result;
  }

  @Override
  public String toString() {
    // Lists only the title, followed by the base class's text; listeners are left out.
    return "TransferRecipientHeaderItemViewModel_{"
        + "titleResId_Int=" + titleResId_Int
        + "}"
        + super.toString();
  }
}
