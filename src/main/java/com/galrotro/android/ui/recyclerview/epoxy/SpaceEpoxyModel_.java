/*
 * Extends SpaceEpoxyModel with chainable setters for width, height, widthDp and heightDp, and with
 * four optional lifecycle listeners: bound, unbound, visibility state and visibility. Each
 * property setter and listener setter calls onMutation() first, stores the value, and returns
 * this. Epoxy later calls handlePostBind, unbind, onVisibilityStateChanged and
 * onVisibilityChanged, and each of these forwards to its listener when one is set. equals and
 * hashCode compare the four sizes but only check whether each listener is present. reset clears
 * all listeners and sizes before the superclass reset runs.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.widget.Space;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SpaceEpoxyModel_ extends SpaceEpoxyModel implements GeneratedModel<Space>, SpaceEpoxyModelBuilder {
  /**
   * Each of the four listener fields stays null until its setter is called, and reset() sets it
   * back to null. A null field means the matching callback does only the superclass work.
   */
  private OnModelBoundListener<SpaceEpoxyModel_, Space> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SpaceEpoxyModel_, Space> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SpaceEpoxyModel_, Space> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SpaceEpoxyModel_, Space> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Space object, final int position) {
  }

  @Override
  public void handlePostBind(final Space object, int position) {
    // Called once binding is done. With no listener set it does nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public SpaceEpoxyModel_ onBind(OnModelBoundListener<SpaceEpoxyModel_, Space> listener) {
    // Every mutator in this class calls onMutation() before storing, so Epoxy's change check runs
    // before the model's state moves. The same object is returned so calls can chain.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Space object) {
    // The superclass unbind runs first, so the listener is called only after the superclass has
    // finished its own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpaceEpoxyModel_ onUnbind(OnModelUnboundListener<SpaceEpoxyModel_, Space> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Space object) {
    // The order is the reverse of unbind: the listener hears the new state before the superclass
    // handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpaceEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceEpoxyModel_, Space> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final Space object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpaceEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceEpoxyModel_, Space> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpaceEpoxyModel_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  /**
   * Getters read through the superclass and skip onMutation(), since they change nothing.
   */
  public int width() {
    return super.getWidth();
  }

  @Override
  public SpaceEpoxyModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public int height() {
    return super.getHeight();
  }

  @Override
  public SpaceEpoxyModel_ widthDp(Integer widthDp) {
    // The dp sizes are Integer, so they can be null. reset() puts them back to null, while the
    // pixel sizes go back to 0.
    onMutation();
    super.setWidthDp(widthDp);
    return this;
  }

  public Integer widthDp() {
    return super.getWidthDp();
  }

  @Override
  public SpaceEpoxyModel_ heightDp(Integer heightDp) {
    onMutation();
    super.setHeightDp(heightDp);
    return this;
  }

  public Integer heightDp() {
    return super.getHeightDp();
  }

  @Override
  public SpaceEpoxyModel_ layout(int layoutRes) {
    // layout, id, spanSizeOverride, show and hide only forward to the superclass and narrow the
    // return type to SpaceEpoxyModel_. A chain that starts with them can therefore still call
    // width(), onBind() and the other setters.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpaceEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SpaceEpoxyModel_ reset() {
    // Listeners are cleared first, then the sizes go back to 0 and null, and the superclass reset
    // runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setWidth(0);
    super.setHeight(0);
    super.setWidthDp((Integer) null);
    super.setHeightDp((Integer) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpaceEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpaceEpoxyModel_ that = (SpaceEpoxyModel_) o;
    // Listeners are compared by presence, not identity. Two models whose bound listeners are
    // different lambdas, both non-null, still count as equal, so a new lambda alone does not mark
    // the model as changed.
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
    // Pixel sizes compare as ints. The dp checks below are null-safe: null equals only null, and
    // 16 equals 16 even when the Integer objects differ.
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (getWidthDp() != null ? !getWidthDp().equals(that.getWidthDp()) : that.getWidthDp() != null) {
      return false;
    }
    if (getHeightDp() != null ? !getHeightDp().equals(that.getHeightDp()) : that.getHeightDp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence test in equals so that equal models hash
    // alike. Example: with only a bound listener set, the four steps fold in 1, 0, 0, 0 after the
    // superclass hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getWidth();
    result = 31 * result + getHeight();
    result = 31 * result + (getWidthDp() != null ? getWidthDp().hashCode() : 0);
    result = 31 * result + (getHeightDp() != null ? getHeightDp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four sizes and then appends the superclass string. Listeners are left out.
    return "SpaceEpoxyModel_{"
        + "width=" + getWidth()
        + ", height=" + getHeight()
        + ", widthDp=" + getWidthDp()
        + ", heightDp=" + getHeightDp()
        + "}"
        + super.toString();
  }
}
