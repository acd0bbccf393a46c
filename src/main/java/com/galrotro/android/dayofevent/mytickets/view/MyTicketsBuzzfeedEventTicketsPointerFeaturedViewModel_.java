/*
 * Describes one full-width list row for an Epoxy RecyclerView. It holds a ticket-pointer data
 * object and a MyTicketsEpoxyTransformer.Listener, builds its view in code, and pushes both values
 * into the view when bound. Each setter calls onMutation() before storing, which lets Epoxy reject
 * changes made after the model was added to a controller. When rebinding against an earlier model
 * of the same class, only changed values are pushed, using the same rules equals() uses: data by
 * value, the listener only by whether it is null. The optional bound, unbound and visibility
 * callbacks are stored here and fired from the matching Epoxy hooks.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

import java.util.BitSet;

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView>, MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder {
  /**
   * Optional callback run from handlePostBind; equals() and hashCode() only look at whether it is
   * set, not at which instance it is.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes have been assigned: data() sets bit 1, reset() clears every bit, and
   * listener() sets none.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Starts as null and is reset to null; only its null-ness takes part in equality and partial
   * rebinding.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener;

  /**
   * Compared with equals(), so two models holding equal data objects count as the same row.
   */
  private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

  /**
   * The listener is set to null explicitly so a fresh model starts from the same state that
   * reset() restores.
   */
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_() {
    super();
    this.listener_Listener = (MyTicketsEpoxyTransformer.Listener) null;
  }

  /**
   * The view is created from the parent's context rather than inflated, taking the full parent
   * width and only as much height as its content needs.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedEventTicketsPointerFeaturedView v = new MyTicketsBuzzfeedEventTicketsPointerFeaturedView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * A full bind sets data before listener on every call, whatever the view showed before.
   */
  @Override
  public void bind(final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object) {
    super.bind(object);
    object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    object.setListener(listener_Listener);
  }

  /**
   * Partial rebind used when Epoxy has the model that was bound to this view before; a model of
   * any other class falls back to a full bind.
   */
  @Override
  public void bind(final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: two nulls count as equal, and a null on only one side counts as a
    // change, so setData is called only when the value really differs.
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
    // The listener is re-set only when one side is null and the other is not; for example a null
    // listener before and a non-null one now calls setListener, while two non-null listeners skip
    // it.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  /**
   * Runs after binding: the onBind callback, if any, gets the adapter position, then the view's
   * onChanged() is called on every bind.
   */
  @Override
  public void handlePostBind(final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Setting or clearing this callback changes equals() and hashCode(), since both count whether it
   * is present.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, then the onUnbind callback, if one was set.
   */
  @Override
  public void unbind(MyTicketsBuzzfeedEventTicketsPointerFeaturedView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The callback is told before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible fractions and pixel sizes unchanged to the callback, then to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike data(), this setter marks no bit in assignedAttributes_epoxyGeneratedModel.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  /**
   * Bit 1 is set before onMutation() runs, so it is marked even if that check fails.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ data(
      MyTicketsBuzzfeedContentEventTicketsPointer data) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
    return this;
  }

  public MyTicketsBuzzfeedContentEventTicketsPointer data() {
    return data_MyTicketsBuzzfeedContentEventTicketsPointer;
  }

  /**
   * The id overloads pass straight to EpoxyModel and return this model's own type so calls can
   * keep chaining.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in buildView and never inflated from a layout
   * resource.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ layout(
      @LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws for the same reason; nothing in this model has a layout resource to return.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every callback, the assigned-attribute bits, the listener and the data before the base
   * reset, leaving the model as a new instance would be.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.listener_Listener = (MyTicketsEpoxyTransformer.Listener) null;
    this.data_MyTicketsBuzzfeedContentEventTicketsPointer = null;
    super.reset();
    return this;
  }

  /**
   * Callbacks and the listener are compared only by null-ness, so two models with different
   * non-null listeners but equal data are equal and the view is not rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) o;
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
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals(): each callback and the listener adds 1 if set and 0 if not. With super hash
   * h, only the bound callback set and null data, the result is h·31^6 + 31^5, wrapping on int
   * overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
    return result;
  }

  /**
   * Lists the listener and data, then the base model's own text.
   */
  @Override
  public String toString() {
    return "MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_{"
        + "listener_Listener=" + listener_Listener
        + ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + "}"
        + super.toString();
  }

  /**
   * Returns the whole span count, so in a grid of 3 spans the row takes 3 and fills its line.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int adapterPosition) {
    return (int) (spanCount);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyTicketsBuzzfeedEventTicketsPointerFeaturedView object, final int position) {
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
