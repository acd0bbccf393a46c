/*
 * Binds a header view that is built in code, with no layout resource, into a list managed by
 * Epoxy. The model has no data of its own. Apart from the identity and visibility kept by the base
 * class, its only state is four optional callbacks, for bind, unbind, visibility-state and
 * visibility changes, each set through a chainable setter. The list library calls buildView to
 * create the view, bind and unbind as rows come and go, and the visibility methods as scrolling
 * changes what is on screen. The model forwards each event to its callback when one is set.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EventTicketsHeaderCustomTicketsViewModel_ extends EpoxyModel<EventTicketsHeaderCustomTicketsView> implements GeneratedModel<EventTicketsHeaderCustomTicketsView>, EventTicketsHeaderCustomTicketsViewModelBuilder {
  /**
   * Each listener field is null until it is set, and reset clears all four; the event methods skip
   * a null listener.
   */
  private OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventTicketsHeaderCustomTicketsViewModel_() {
    super();
  }

  @Override
  public EventTicketsHeaderCustomTicketsView buildView(ViewGroup parent) {
    // The view fills the parent's width and sizes its height to its content. Margin-capable params
    // are used, so margins can be set on it.
    EventTicketsHeaderCustomTicketsView v = new EventTicketsHeaderCustomTicketsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final EventTicketsHeaderCustomTicketsView object) {
    super.bind(object);
  }

  @Override
  public void bind(final EventTicketsHeaderCustomTicketsView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so a full bind is done.
    // Because this model has no fields to compare, both paths end in the same base bind.
    if (!(previousModel instanceof EventTicketsHeaderCustomTicketsViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeaderCustomTicketsView object,
      final int position) {
    // You can override this method and apply your own preBind logic for the view
  }

  @Override
  public void handlePostBind(final EventTicketsHeaderCustomTicketsView object, int position) {
    // This runs after the view is bound, so the listener gets the bound view together with its
    // adapter position.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onBind(
      OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    // onMutation runs before the field changes, so the base model's mutation check happens before
    // any state is altered. Every setter keeps this same order.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHeaderCustomTicketsView object) {
    // The base unbind runs first and the listener is told afterwards. This is the reverse of the
    // visibility methods, which notify the listener before calling the base class.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsHeaderCustomTicketsView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsHeaderCustomTicketsView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 for every instance, so the view type never depends on a layout id, which
    // this model cannot supply.
    return 0;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key, long identifier) {
    super.id(key, identifier);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ layout(
      int layoutRes) {
    // Calling layout always throws, because the view is built in buildView and a layout resource
    // would never be used. getDefaultLayout throws in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ reset() {
    // The listeners are cleared before the base reset, so the model returns to the state of a
    // fresh instance.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsHeaderCustomTicketsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models that each
    // hold a different bind listener still count as equal, so replacing one listener with another
    // does not by itself make the model differ.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set or 0 if not, which matches equals. With base hash h and only the
    // bind listener set, the steps give 31h+1, 961h+31, 29791h+961 and 923521h+29791, wrapping on
    // int overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model has no fields of its own to list, so the braces stay empty and the base model's
    // text follows.
    return "EventTicketsHeaderCustomTicketsViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always takes a full row in a grid: with 3 spans in total it gets all 3, whatever
    // its position or the item count.
    return totalSpanCount;
  }
}
