/*
 * Describes one full-width card row in an Epoxy list, backed by a MyTicketsCard and a
 * MyTicketsEpoxyTransformer.Listener. Setters store a value, call onMutation and return this so
 * calls can be chained. bind pushes data and listener into the view, and the two-argument bind
 * pushes only what differs from the previous model. equals and hashCode compare data by value but
 * compare listeners only by whether they are set. As a result, diffing treats swapping one
 * non-null listener for another as no change.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard;

import java.util.BitSet;

public class MyTicketsBuzzfeedCardViewModel_ extends EpoxyModel<MyTicketsBuzzfeedCardView> implements GeneratedModel<MyTicketsBuzzfeedCardView>, MyTicketsBuzzfeedCardViewModelBuilder {
  /**
   * Optional lifecycle callbacks. Each stays null until set through onBind, onUnbind or one of the
   * onVisibility setters, and reset clears them all.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private MyTicketsCard data;

  public MyTicketsBuzzfeedCardViewModel_() {
    super();
  }

  /**
   * Two-bit record of assigned attributes. Only bit 1 is set, by data(), and reset clears it; no
   * shown method reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Stays null until listener() is called; bind passes it to the view even when it is null.
   */
  private MyTicketsEpoxyTransformer.Listener listener = null;
  
  @Override
  public MyTicketsBuzzfeedCardView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedCardView view=new MyTicketsBuzzfeedCardView(parent.getContext()
        );
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
  @CallSuper
  @Override
  public void bind(final MyTicketsBuzzfeedCardView object) {
    // Full bind: after super.bind, data and listener are always written, including null values.
    super.bind(object);
    object.setData(data);
    object.setListener(listener);
  }

  @SuppressWarnings({ "unchecked", "PointlessBooleanExpression" })
  @CallSuper
  @Override
  public void bind(final MyTicketsBuzzfeedCardView object, EpoxyModel previousModel) {
    // instanceof is false for a null or differently typed previous model, so both cases fall back
    // to a full bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedCardViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedCardViewModel_ that = (MyTicketsBuzzfeedCardViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison. If both are null, nothing is set. If this.data is non-null and
    // that.data is null, equals(null) is false, so setData runs.
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // Only a change between null and non-null triggers setListener. If a new non-null listener
    // replaces an old non-null one, the view keeps the old one.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  /**
   * Nothing is done before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final MyTicketsBuzzfeedCardView object, final int position) {
    
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedCardView object, int position) {
    // The bound callback receives the adapter position and runs before object.onChanged(), which
    // is called after every bind whether or not a callback is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public MyTicketsBuzzfeedCardViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    // onMutation runs before the field changes, so Epoxy can reject changes to a model that is
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({ "unchecked" })
  @CallSuper
  @Override
  public void unbind(MyTicketsBuzzfeedCardView object) {
    // The view is unbound in super first; the callback then sees the view after that step.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MyTicketsBuzzfeedCardViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({ "unchecked" })
  @CallSuper
  @Override
  public void onVisibilityStateChanged(int visibilityState, final MyTicketsBuzzfeedCardView object) {
    // The model's own callback fires before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MyTicketsBuzzfeedCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({ "unchecked" })
  @CallSuper
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MyTicketsBuzzfeedCardView object) {
    // The callback receives both percentages and both pixel sizes in the same order as this
    // method's parameters.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike data(), this setter leaves the assigned-attributes bit set untouched.
   */
  public MyTicketsBuzzfeedCardViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public  MyTicketsEpoxyTransformer.Listener listener() {
    return listener;
  }

  public MyTicketsBuzzfeedCardViewModel_ data(MyTicketsCard data) {
    // Marks data as assigned even when null is passed.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data = data;
    return this;
  }

  public  MyTicketsCard data() {
    return data;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ layout(int layoutRes) {
    // Not supported, because the view is created in code by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The card always spans the whole row in a grid, whatever its position or the item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 because there is no layout resource to use as a type.
    return 0;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ reset() {
    // Clears every callback, the listener, data and the assigned bits before the base state is
    // reset, leaving the model as if newly constructed.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener = null;
    data = null;
    super.reset();
    return this;
  }

  @SuppressWarnings({ "unchecked", "EqualsWhichDoesntCheckParameterClass" })
  @Override
  public boolean equals(Object o) {
    // Equality covers the base state, whether each of the five listeners is present, and data by
    // value.
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedCardViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedCardViewModel_ that = (MyTicketsBuzzfeedCardViewModel_) o;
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike: each listener adds 1 when set and 0 when
    // not. For example, with only the listener set, the listener step adds 1 and every other
    // listener step adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints listener and data before the base class's own string.
    return "MyTicketsBuzzfeedCardViewModel_{"
        + "listener_Listener=" + listener
        + ", data_MyTicketsCard=" + data
        + "}"
        + super.toString();
  }
}
