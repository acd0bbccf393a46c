/*
 * Holds the settings for one row that shows a MyTicketsBuzzfeedContentIngestion item and a
 * MyTicketsEpoxyTransformer.Listener, builds that row's view in code, and pushes the settings onto
 * the view when Epoxy binds it. The chained setters call onMutation before they store a value.
 * bind copies the data first and then the listener. When a view is rebound from an older model of
 * this class, only values that differ are pushed. After every bind, handlePostBind runs the bound
 * callback and then calls the view's onChanged. equals and hashCode compare data by value, but
 * they look at every listener only by whether it is set.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion;

import java.util.BitSet;

public class MyTicketsBuzzfeedIngestionViewModel_ extends EpoxyModel<MyTicketsBuzzfeedIngestionView> implements GeneratedModel<MyTicketsBuzzfeedIngestionView>, MyTicketsBuzzfeedIngestionViewModelBuilder {
  private OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes have been set: data() sets bit 1, and reset() clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private MyTicketsEpoxyTransformer.Listener listener;

  private MyTicketsBuzzfeedContentIngestion data;

  /**
   * A new model starts with no listener and no data.
   */
  public MyTicketsBuzzfeedIngestionViewModel_() {
    super();
    this.listener = (MyTicketsEpoxyTransformer.Listener)null;
  }

  @Override
  public MyTicketsBuzzfeedIngestionView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedIngestionView v = new MyTicketsBuzzfeedIngestionView(parent.getContext());
    // The row fills the parent's width and is as tall as its content; the margin params carry
    // margin fields the parent can read.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(MyTicketsBuzzfeedIngestionView object) {
    super.bind(object);
    object.setData(data);
    object.setListener(listener);
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(MyTicketsBuzzfeedIngestionView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to compare against, so the plain bind pushes
    // every value.
    if (!(previousModel instanceof MyTicketsBuzzfeedIngestionViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedIngestionViewModel_ that = (MyTicketsBuzzfeedIngestionViewModel_) previousModel;
    super.bind(object);
    // Null-safe check: data is pushed when exactly one side is null or the two are not equal, so
    // an equal item skips setData.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // The listener is compared only by whether it is set. Going from null to a listener, or back,
    // pushes it. Swapping one non-null listener for another leaves the view's listener as it was.
    if (((listener == null) != (that.listener == null))) {
      object.setListener(listener);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedIngestionView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after the bound callback on every bind, full or partial, once data and
    // listener are already on the view.
    object.onChanged();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final MyTicketsBuzzfeedIngestionView object, final int position) {
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    // onMutation runs before the field changes, so the base model can check that this model may
    // still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedIngestionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MyTicketsBuzzfeedIngestionView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // This model's own callback runs before the base class handles the new visibility state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MyTicketsBuzzfeedIngestionView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as above: the model's callback runs first, then the base handling.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    // Only the listener is stored here; unlike data, it sets no attribute bit.
    onMutation();
    this.listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ data(MyTicketsBuzzfeedContentIngestion data) {
    // Marks data as assigned in the attribute bits before the mutation check and the store.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data = data;
    return this;
  }

  public MyTicketsBuzzfeedContentIngestion data() {
    return data;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource can't be used and setting one always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span: in a grid of 3 spans, it takes all 3.
    return totalSpanCount;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(): no layout resource exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // With no layout id, 0 is returned as the view type.
    return 0;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ reset() {
    // Every callback, attribute bit and value goes back to its starting state before the base
    // model resets its own state, so the model ends up as a new one would be.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener = (MyTicketsEpoxyTransformer.Listener)null;
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedIngestionViewModel_)) {
      return false;
    }
    // The base comparison runs first, so models that differ in base state are unequal before any
    // field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedIngestionViewModel_ that = (MyTicketsBuzzfeedIngestionViewModel_) o;
    // Callbacks count only by being set or not: two models with different non-null bound callbacks
    // are still equal here.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((listener == null) != (that.listener == null))) {
      return false;
    }
    // data is compared by value, and two nulls count as equal.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback and the listener adds 1 or 0, which matches equals, since that also looks only
    // at whether they are set. For example, with a base hash of 7 and just the bound callback set,
    // this step gives 31 * 7 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    // data adds its own hash, or 0 when it is null.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener and data, then appends the base model's text.
    return "MyTicketsBuzzfeedIngestionViewModel_{" +
        "listener_Listener=" + listener +
        ", data_MyTicketsBuzzfeedContentIngestion=" + data +
        "}" + super.toString();
  }
}
