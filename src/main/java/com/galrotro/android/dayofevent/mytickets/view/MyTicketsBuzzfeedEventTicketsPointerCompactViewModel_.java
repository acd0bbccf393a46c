/*
 * Describes one full-width row of an Epoxy list whose view is built in code, not inflated from a
 * layout resource. The model holds a data object and a listener and passes both to the view on a
 * full bind. When it is rebound against an earlier model of the same class, it passes only the
 * values that changed. Optional bind, unbind and visibility listeners are stored here and called
 * from the matching callbacks. Each setter calls onMutation before writing its field, so the base
 * model can check for edits made while the model is in use. equals and hashCode compare data by
 * value but compare listeners only by whether they are set.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

import java.util.BitSet;

public class MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerCompactView> implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>, MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder {
  private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Sized for two attributes; bit 1 is set by data(...) to record that data was assigned, and
   * reset clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Starts as null, and bind passes null straight to the view when no listener was given.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactView buildView(ViewGroup parent) {
    // The view takes the parent's context; the layout params make it as wide as the parent and as
    // tall as its content.
    MyTicketsBuzzfeedEventTicketsPointerCompactView view = new MyTicketsBuzzfeedEventTicketsPointerCompactView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
    // The base bind runs first, then data is set before the listener, so the view already has its
    // data when the listener arrives.
    super.bind(object);
    object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    object.setListener(listener_Listener);
  }

  @Override
  public void bind(final MyTicketsBuzzfeedEventTicketsPointerCompactView object, EpoxyModel previousModel) {
    // With no earlier model, or one of another class, there is nothing to compare against, so
    // every value is applied through the full bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: if both sides are null nothing is set; if this model's data is null
    // and the earlier one's is not, setData(null) is called; otherwise setData runs only when
    // equals reports a difference.
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
    // Only a change between set and unset reaches the view; replacing one non-null listener with
    // another does not call setListener here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  /**
   * No work is done before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyTicketsBuzzfeedEventTicketsPointerCompactView object, final int position) {
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedEventTicketsPointerCompactView object,
      int position) {
    // Runs after every bind path: the registered bound listener sees the model and view first,
    // then the view's onChanged is called.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
    // onMutation comes before the write so the base model checks the change before any state is
    // altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
    // Base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int state,
      final MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
    // The registered listener hears the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MyTicketsBuzzfeedEventTicketsPointerCompactView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Setting the listener marks the model as changed, but equals only notices when the listener
   * goes from null to set or back.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ data(
      MyTicketsBuzzfeedContentEventTicketsPointer data) {
    // Records that data was assigned before the mutation check and the write.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
    return this;
  }

  public MyTicketsBuzzfeedContentEventTicketsPointer data() {
    return data_MyTicketsBuzzfeedContentEventTicketsPointer;
  }

  /**
   * Each id overload hands its arguments to the base model and returns this, so chained calls keep
   * this class as their type.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ layout(int layoutRes) {
    // The view is built in code, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists; buildView creates the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ reset() {
    // Clears every listener, the assignment bits, the listener and the data, then lets the base
    // model clear its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_Listener = null;
    data_MyTicketsBuzzfeedContentEventTicketsPointer = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null listener
    // instances can still be equal for diffing.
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
    // Data is the only field compared by value, with the same null handling used when rebinding.
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, and data adds its own hash or 0
    // when null, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the listener and data, then appends the base model's text.
    return "MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_{"
        + "listener_Listener=" + listener_Listener
        + ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed value of 0 is returned in place of a layout id, since no layout resource exists.
    return 0;
  }
}
