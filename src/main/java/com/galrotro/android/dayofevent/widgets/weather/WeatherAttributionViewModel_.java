/*
 * Describes one full-width weather attribution row for an Epoxy list. buildView creates the view
 * in code, bind copies the listener onto it, and the lifecycle hooks pass bind, unbind and
 * visibility events to callbacks stored on the model. Each setter calls onMutation() before
 * changing state, and reset() clears all of it. equals and hashCode look only at whether each
 * callback or listener is present, and the diffing bind uses the same presence test to decide
 * whether the view needs its listener reassigned. Layout resources are rejected because the view
 * never comes from XML.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class WeatherAttributionViewModel_ extends EpoxyModel<WeatherAttributionView> implements GeneratedModel<WeatherAttributionView>, WeatherAttributionViewModelBuilder {
  private OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit: listener(...) sets bit 0 to record that the listener was assigned, even when
   * the value is null, and reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private WeatherAttributionView.Listener listener_Listener;

  @Override
  public WeatherAttributionView buildView(ViewGroup parent) {
    // The view is created from the parent's context and given margin-capable params that fill the
    // parent's width and wrap its content height.
    WeatherAttributionView view_ = new WeatherAttributionView(parent.getContext());
    view_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_;
  }

  @Override
  public void bind(final WeatherAttributionView object) {
    super.bind(object);
    // A full bind always overwrites the view's listener, even with null, so the view does not keep
    // a listener left by an earlier bind.
    object.listener = listener_Listener;
  }

  @Override
  public void bind(final WeatherAttributionView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind is used
    // instead.
    if (!(previousModel instanceof WeatherAttributionViewModel_)) {
      bind(object);
      return;
    }
    WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) previousModel;
    super.bind(object);
    // Only the presence of a listener is compared, not its identity
    if (((that.listener_Listener == null) != (listener_Listener == null))) {
      object.listener = listener_Listener;
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WeatherAttributionView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final WeatherAttributionView object, int position) {
    // Runs after the view is bound and passes the adapter position; with no callback set, nothing
    // happens.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public WeatherAttributionViewModel_ onBind(OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WeatherAttributionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WeatherAttributionViewModel_ onUnbind(OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WeatherAttributionView object) {
    // The user callback sees the new state before the base model handles it. In unbind the order
    // is the other way round, with the base running first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WeatherAttributionViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WeatherAttributionView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WeatherAttributionViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ listener(WeatherAttributionView.Listener listener) {
    // Marks the listener as assigned, then lets onMutation() check the change before the field is
    // written.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * A plain getter with no mutation check; it returns null until a listener is set, and again
   * after reset().
   */
  public WeatherAttributionView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public WeatherAttributionViewModel_ id(long id) {
    // Each id overload defers to the base model and returns this as the subclass type, so chained
    // calls keep the builder's methods.
    super.id(id);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ layout(int layoutRes) {
    // A layout resource cannot apply because buildView creates the view in code, so any attempt
    // fails with UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WeatherAttributionViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WeatherAttributionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WeatherAttributionViewModel_ reset() {
    // Clears every callback, the assignment bit and the listener before the base reset, so none of
    // this model's own state carries over.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WeatherAttributionViewModel_)) return false;
    if (!super.equals(o)) return false;
    WeatherAttributionViewModel_ that = (WeatherAttributionViewModel_) o;
    // Each check compares only null-ness, so two models with different non-null callbacks compare
    // equal. This matches hashCode, which adds 1 or 0 per field.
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
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Example: with base hash h and only the listener set, the four callbacks each add 0 and the
    // listener adds 1, giving h·31^5 + 1, with int overflow wrapping.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (listener_Listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the listener's own toString, followed by the base model's description.
    return "WeatherAttributionViewModel_{listener_Listener=" + listener_Listener + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a 4-column grid this row takes all 4 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
