/*
 * Extends DividerEpoxyModel with optional bind, unbind, visibility-state and visibility listeners
 * plus a margins setter, and returns this from every setter so calls can be chained. The listener
 * and margins setters call onMutation before writing. The lifecycle overrides forward each event
 * to its listener when one is set, and reset clears all four listeners along with the margins.
 * equals and hashCode consider only whether each listener is set, and compare margins by value.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.CallSuper;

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
public class DividerEpoxyModel_ extends DividerEpoxyModel implements GeneratedModel<View>, DividerEpoxyModelBuilder {
  /**
   * Each of the four listener fields stays null until its setter is called and is set back to null
   * by reset.
   */
  private OnModelBoundListener<DividerEpoxyModel_, View> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerEpoxyModel_, View> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerEpoxyModel_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerEpoxyModel_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DividerEpoxyModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
  }

  @Override
  @CallSuper
  public void handlePostBind(final View object, int position) {
    // Runs after the view has been bound and receives the adapter position, so the listener sees
    // the fully bound View.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public DividerEpoxyModel_ onBind(
      OnModelBoundListener<DividerEpoxyModel_, View> listener) {
    // onMutation runs before the field is written, and every listener and margins setter here
    // keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The base unbind runs before the listener is told. The two visibility callbacks below use the
    // opposite order: listener first, then super.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DividerEpoxyModel_ onUnbind(
      OnModelUnboundListener<DividerEpoxyModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final View object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener's arguments come in a different order from this method's own: model, view,
      // then state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DividerEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerEpoxyModel_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final View object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes all four measurements on unchanged; the listener runs before the base class handles
      // the change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DividerEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerEpoxyModel_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerEpoxyModel_ margins(Rect margins) {
    onMutation();
    // Stored through the base class setter; null is accepted, and reset writes null here.
    super.setMargins(margins);
    return this;
  }

  public Rect margins() {
    return super.getMargins();
  }

  @Override
  public DividerEpoxyModel_ layout(int _value) {
    // layout, the id overloads, spanSizeOverride, show and hide only delegate to the base class
    // and narrow the return type to DividerEpoxyModel_ for chaining.
    super.layout(_value);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DividerEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clears margins along with the four listeners, then lets the base class reset its own state.
    super.setMargins(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DividerEpoxyModel_ that = (DividerEpoxyModel_) o;
    // A listener counts only by whether it is set. Two models holding different non-null bind
    // listeners compare equal, while one set and one null differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Margins are compared by Rect value, and two null margins count as equal.
    if (getMargins() != null ? !getMargins().equals(that.getMargins()) : that.getMargins() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching the presence test in equals. With all
    // four set and null margins, the result is ((((h*31+1)*31+1)*31+1)*31+1)*31+0, where h is
    // super.hashCode().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMargins() != null ? getMargins().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Margins are printed first, and the base toString is appended after the closing brace.
    return "DividerEpoxyModel_{"
        + "margins=" + getMargins()
        + "}" + super.toString();
  }
}
