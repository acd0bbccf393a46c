/*
 * An Epoxy model that builds an EventTicketsBarcodeSquareRowSeatView in code and binds a pair of
 * TicketMeta values to it. Callers set the pair and optional lifecycle listeners through chained
 * setters, and each setter calls onMutation before storing. Binding hands the pair to the view's
 * setData. When Epoxy rebinds against a previous model of this same class, setData runs only if
 * the pair differs. After every bind, handlePostBind notifies the bound listener and then calls
 * the view's onChanged. equals and hashCode compare the pair but check only whether each listener
 * is set, not which listener it is.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import java.util.BitSet;

import kotlin.Pair;

public class EventTicketsBarcodeSquareRowSeatViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareRowSeatView> implements GeneratedModel<EventTicketsBarcodeSquareRowSeatView>, EventTicketsBarcodeSquareRowSeatViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelBoundListener;

  private OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by data(Pair) and cleared by reset; no other bit is used in this class.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  /**
   * The pair may be null. It is passed unchanged to the view's setData.
   */
  private Pair<TicketMeta, TicketMeta> data;

  public EventTicketsBarcodeSquareRowSeatViewModel_() {
    super();
  }

  /**
   * Create a new view to be used in Epoxy Model
   * @param parent ViewGroup this view will be attached to
   * @return new instance of view
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatView buildView(ViewGroup parent) {
    EventTicketsBarcodeSquareRowSeatView v = new EventTicketsBarcodeSquareRowSeatView(parent.getContext());
    // Width matches the parent and height wraps the content, because no layout resource supplies
    // layout params for this view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Binds the model's data to the view.
   * @param object current view instance to bind the model to
   */
  @Override
  public void bind(final EventTicketsBarcodeSquareRowSeatView object) {
    // The base bind runs first, so the view's data is set only after it.
    super.bind(object);
    object.setData(data);
  }

  /**
   * Binds the view for updates to an existing model.
   * @param object current view instance to bind the model to.
   * @param previousModel last model instance that was bound to this view
   */
  @Override
  public void bind(final EventTicketsBarcodeSquareRowSeatView object, EpoxyModel previousModel) {
    // A missing previous model, or one of another class, gives no pair to compare with, so the
    // full bind runs and always calls setData.
    if (!(previousModel instanceof EventTicketsBarcodeSquareRowSeatViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareRowSeatViewModel_ that = (EventTicketsBarcodeSquareRowSeatViewModel_) previousModel;

    super.bind(object);
    // This is a null-safe inequality check. If both pairs are null, or the pairs are equal,
    // setData is skipped. If the old pair was null and the new one is not, setData runs.
    if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
      object.setData(data);
    }
  }

  /**
   * This runs after either bind overload. The listener sees the position first, and then onChanged
   * runs even when setData was skipped.
   */
  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareRowSeatView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * @param listener The callback to be invoked.
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    // onMutation runs before the field changes, so the base class can check the change. The same
    // order holds in every setter below.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener is notified.
   */
  @Override
  public void unbind(EventTicketsBarcodeSquareRowSeatView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * @param listener The callback to be invoked.
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The registered listener is told about the new state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsBarcodeSquareRowSeatView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when a model's visibility state changes.
   * @param listener The callback to be invoked.
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * The listener receives the same four visibility values that are then forwarded to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsBarcodeSquareRowSeatView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when a model's visibility changes.
   * @param listener The callback to be invoked.
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ data(Pair<TicketMeta, TicketMeta> data) {
    // Bit 0 is set even when the pair passed in is null, because the bit records that data was
    // assigned, not what its value is.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * This returns the stored pair, which is null until data(Pair) is called or after reset.
   */
  public Pair<TicketMeta, TicketMeta> data() {
    return data;
  }

  /**
   * Sets an Epoxy ID for the current model, which helps EpoxyModel to figure out which model was changed, added or removed.
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view comes from buildView rather than a layout resource, so any layout id is rejected
   * instead of being stored.
   */
  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for the same reason, so the base class must not ask for one.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ reset() {
    // The listeners, the assigned-bit record and the pair are returned to their initial null or
    // empty state before the base reset runs.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeSquareRowSeatViewModel_)) {
      return false;
    }
    // The base equality check runs before the fields of this class are compared.
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeSquareRowSeatViewModel_ that = (EventTicketsBarcodeSquareRowSeatViewModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // non-null bound listeners still count as equal here.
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
    // The pair uses the same null-safe comparison as the rebind check, so equal models never
    // trigger setData on rebind.
    if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals. Each listener adds 1 if set and 0 if not. For example, with only
    // the bound listener set and a null pair, the base hash h becomes (((h·31+1)·31+0)·31+0)·31+0,
    // and then ·31+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the pair is printed here, followed by the base model's own text.
    return "EventTicketsBarcodeSquareRowSeatViewModel_{"
        + "data_Pair=" + data
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes this model fill a whole row in a grid layout, whatever
    // its position or the item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }

  /**
   * There is no work to do before binding. Setup happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareRowSeatView object,
      final int position) {
  }
}
