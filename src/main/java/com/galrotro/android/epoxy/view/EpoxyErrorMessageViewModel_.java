/*
 * Binds a required error string to an EpoxyErrorMessageView that is built in code at full width
 * and wrapped height, and lets callers attach bind, unbind and visibility listeners. Every setter
 * calls onMutation before writing, so Epoxy can catch changes to a model that has already been
 * added to a controller. On bind the text is pushed to the view; on a rebind against a previous
 * model of this class, the text is pushed only if it changed. After each bind the bound listener
 * runs and then the view's onChanged. equals and hashCode compare the text, but each listener only
 * by whether it is set.
 */
package com.galrotro.android.epoxy.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

/**
 * Epoxy model of an {@link EpoxyErrorMessageView} built in code; it carries the required error text
 * and fills the full span.
 */
public class EpoxyErrorMessageViewModel_ extends EpoxyModel<EpoxyErrorMessageView> implements GeneratedModel<EpoxyErrorMessageView>, EpoxyErrorMessageViewModelBuilder {
  /**
   * Each listener field holds at most one listener; its setter replaces it and reset clears it.
   */
  private OnModelBoundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Null until errorText is called; addTo refuses a model whose text is still null, and reset sets
   * it back to null.
   */
  private String errorText_String;

  @Override
  public EpoxyErrorMessageView buildView(ViewGroup parent) {
    EpoxyErrorMessageView v = new EpoxyErrorMessageView(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height makes the view fill the row and be as tall as
    // its text.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EpoxyErrorMessageView object) {
    super.bind(object);
    object.setErrorText(errorText_String);
  }

  @Override
  public void bind(EpoxyErrorMessageView object, EpoxyModel previousModel) {
    // A previous model of another type has nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof EpoxyErrorMessageViewModel_)) {
      bind(object);
      return;
    }
    EpoxyErrorMessageViewModel_ that = (EpoxyErrorMessageViewModel_) previousModel;
    super.bind(object);
    // A null-safe comparison of the two texts: 'Offline' replacing 'Offline' skips the setter,
    // while 'Timeout' replacing 'Offline' calls it.
    if ((errorText_String != null ? !errorText_String.equals(that.errorText_String) : that.errorText_String != null)) {
      object.setErrorText(errorText_String);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EpoxyErrorMessageView object, int position) {
  }

  @Override
  public void handlePostBind(EpoxyErrorMessageView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged is called after the bound listener on every bind, whichever bind path ran.
    object.onChanged();
  }

  /**
   * Replaces any earlier bound listener, since only one is kept.
   */
  public EpoxyErrorMessageViewModel_ onBind(OnModelBoundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EpoxyErrorMessageView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EpoxyErrorMessageViewModel_ onUnbind(OnModelUnboundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyErrorMessageView object) {
    // The listener runs first and the base handling second, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EpoxyErrorMessageViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyErrorMessageView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EpoxyErrorMessageViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Required; a null value is refused.
   */
  public EpoxyErrorMessageViewModel_ errorText(String errorText) {
    // The check runs before onMutation, so a null argument leaves the model untouched.
    if (errorText == null) {
      throw new IllegalArgumentException("errorText cannot be null");
    }
    onMutation();
    this.errorText_String = errorText;
    return this;
  }

  public String errorText() {
    return errorText_String;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The text check comes after super.addTo, so a model without text is already in the controller
    // when the IllegalStateException is thrown.
    addWithDebugValidation(controller);
    if (errorText_String == null) {
      throw new IllegalStateException("A value is required for setErrorText");
    }
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(long id) {
    // Each id overload hands the id to the base class and returns this model typed as itself, so
    // chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is created in buildView, so a layout resource has no use here and setting one throws.
   */
  @Override
  public EpoxyErrorMessageViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyErrorMessageViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy's default layout lookup is refused in the same way; getViewType answers without a
   * layout.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyErrorMessageViewModel_ reset() {
    // Clears every listener and the text, then the base state, so the model needs errorText again
    // before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    errorText_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyErrorMessageViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpoxyErrorMessageViewModel_ that = (EpoxyErrorMessageViewModel_) o;
    // Listeners count only by presence: two models that both have a bound listener compare equal
    // even when the listeners differ, so swapping one listener for another is not seen as a
    // change.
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
    if ((errorText_String != null ? !errorText_String.equals(that.errorText_String) : that.errorText_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals. Each listener adds 1 or 0 and the text adds its own hash, each folded in
    // with a factor of 31; for example, a model with only a bound listener and a null text folds
    // 1, 0, 0, 0, 0 onto the base hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (errorText_String != null ? errorText_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyErrorMessageViewModel_{" +
        "errorText_String=" + errorText_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid of 3 columns the item takes all 3 and sits alone
    // on its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, because this model has no layout resource.
    return 0;
  }
}
