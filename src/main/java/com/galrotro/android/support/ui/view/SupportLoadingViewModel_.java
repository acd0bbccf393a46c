/*
 * Provides a full-width Epoxy list row for SupportLoadingView, with no attributes of its own to
 * set on the view. buildView creates the view in code, both bind methods run only the base
 * binding, and handlePostBind reports to an optional bound callback. The only per-model state is
 * four optional event callbacks, which equals and hashCode compare by whether they are set. Two
 * models therefore differ only in those flags and in whatever the base EpoxyModel compares. Layout
 * resources are refused, so the view comes from buildView.
 */
package com.galrotro.android.support.ui.view;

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
public class SupportLoadingViewModel_ extends EpoxyModel<SupportLoadingView> implements GeneratedModel<SupportLoadingView>, SupportLoadingViewModelBuilder {
  /**
   * These optional callbacks are set through onBind, onUnbind and the two visibility setters, and
   * reset nulls them all.
   */
  private OnModelBoundListener<SupportLoadingViewModel_, SupportLoadingView> onModelBoundListener;
  private OnModelUnboundListener<SupportLoadingViewModel_, SupportLoadingView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SupportLoadingViewModel_, SupportLoadingView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SupportLoadingViewModel_, SupportLoadingView> onModelVisibilityChangedListener;

  @Override
  public SupportLoadingView buildView(ViewGroup parent) {
    // The view is created from the parent's context with full width and a content-wrapping height,
    // the same as the contact method row.
    SupportLoadingView v = new SupportLoadingView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final SupportLoadingView object) {
    // Nothing goes beyond the base binding, because the model holds no attributes to copy onto the
    // view.
    super.bind(object);
  }

  @Override
  public void bind(final SupportLoadingView object, EpoxyModel previousModel) {
    // A previous model of another type goes through the full bind. For the same type there is also
    // nothing to diff, so both paths end in the base bind.
    if (!(previousModel instanceof SupportLoadingViewModel_)) {
      bind(object);
      return;
    }
    SupportLoadingViewModel_ that = (SupportLoadingViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SupportLoadingView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final SupportLoadingView object, int position) {
    // The bind is reported with its adapter position. Unlike the contact method row, the view gets
    // no onChanged call afterwards.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public SupportLoadingViewModel_ onBind(
      OnModelBoundListener<SupportLoadingViewModel_, SupportLoadingView> listener) {
    // onMutation comes before the field write so the base model sees the change before it happens,
    // as with every setter here.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SupportLoadingView object) {
    // The base unbind runs before the unbound callback, which is the reverse of the visibility
    // handlers, where the callback goes first.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SupportLoadingViewModel_ onUnbind(
      OnModelUnboundListener<SupportLoadingViewModel_, SupportLoadingView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SupportLoadingView object) {
    // The callback sees the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SupportLoadingViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SupportLoadingViewModel_, SupportLoadingView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SupportLoadingView object) {
    // The visible fractions and pixel sizes go to the callback first, then to the base model.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SupportLoadingViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SupportLoadingViewModel_, SupportLoadingView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SupportLoadingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ layout(int layoutRes) {
    // Setting a layout resource is always refused, because the view comes only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SupportLoadingViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SupportLoadingViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SupportLoadingViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout is refused the same way, so nothing falls back to a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SupportLoadingViewModel_ reset() {
    // Only the callbacks need clearing here, and the base reset then runs for its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SupportLoadingViewModel_)) return false;
    if (!super.equals(o)) return false;
    SupportLoadingViewModel_ that = (SupportLoadingViewModel_) o;
    // With no attributes, equality beyond the base check rests on which callbacks are set, not on
    // what they are.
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
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h and only the bound callback set, the result is h*31^4 + 31^3, that is
    // h*923521 + 29791, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SupportLoadingViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Taking the whole span count makes the loading row fill a full grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 takes the place of a layout-based one, since this model has no layout
    // resource.
    return 0;
  }
}
