/*
 * Describes one full-width Epoxy list item backed by an EventTicketsErrorStateView that is built
 * in code, not inflated from a layout. Its single view attribute is a click listener, set through
 * the chained clickListener setter and pushed onto the view in bind. Four optional lifecycle
 * callbacks are stored the same way and fired from handlePostBind, unbind and the two visibility
 * hooks. Every setter calls onMutation before assigning, so Epoxy can flag a change made after the
 * model was handed over. equals and hashCode look only at whether each listener is present, and
 * that is what Epoxy's diffing compares.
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

import java.util.BitSet;

public class EventTicketsErrorStateViewModel_ extends EpoxyModel<EventTicketsErrorStateView>
    implements GeneratedModel<EventTicketsErrorStateView>, EventTicketsErrorStateViewModelBuilder {
  /**
   * Optional callbacks: each is null until its setter runs and is set back to null by reset, and
   * every hook below checks for null before calling one.
   */
  private OnModelBoundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Sized for one attribute: bit 0 is set when clickListener is called and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Passed to the view as given, null included.
   */
  private EventTicketsErrorStateView.Listener clickListener_Listener;

  @Override
  public EventTicketsErrorStateView buildView(ViewGroup parent) {
    // Built from the parent's context; width fills the parent and height wraps the content, so the
    // row is only as tall as the error view needs.
    EventTicketsErrorStateView view = new EventTicketsErrorStateView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final EventTicketsErrorStateView object) {
    super.bind(object);
    // A full bind always pushes the listener, even null, so a recycled view receives this model's
    // listener instead of keeping one from an earlier model.
    object.setClickListener(clickListener_Listener);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(final EventTicketsErrorStateView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof EventTicketsErrorStateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsErrorStateViewModel_ that = (EventTicketsErrorStateViewModel_) previousModel;
    super.bind(object);
    // Only a change in presence is detected. If the previous listener was null and this one is
    // set, setClickListener runs; if both are non-null, the view keeps the listener it already
    // holds.
    if ((clickListener_Listener == null) != (that.clickListener_Listener == null)) {
      object.setClickListener(clickListener_Listener);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsErrorStateView object, int position) {
    // Runs after binding, with the adapter position; does nothing when no callback was set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public EventTicketsErrorStateViewModel_ onBind(
      OnModelBoundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelBoundListener) {
    // onMutation runs before the field changes, so a change to a model Epoxy already holds can be
    // caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(EventTicketsErrorStateView object) {
    // The base unbind runs first, then the optional callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * This model needs no work before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsErrorStateView object,
      final int position) {
  }

  @Override
  public EventTicketsErrorStateViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsErrorStateView object) {
    // The model's own callback fires before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsErrorStateViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final EventTicketsErrorStateView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsErrorStateViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ clickListener(
      EventTicketsErrorStateView.Listener clickListener) {
    // Records that the attribute was assigned, then runs the mutation check and stores the value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_Listener = clickListener;
    return this;
  }

  public EventTicketsErrorStateView.Listener clickListener() {
    return clickListener_Listener;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsErrorStateViewModel_ reset() {
    // Returns the model to its just-constructed state: all callbacks and the click listener become
    // null and the assigned bit is cleared, then the base fields are reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    clickListener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsErrorStateViewModel_)) {
      return false;
    }
    // Base fields are compared first; a difference there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsErrorStateViewModel_ that = (EventTicketsErrorStateViewModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null click
    // listeners still count as equal.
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
    if ((clickListener_Listener == null) != (that.clickListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if present and 0 if not. With base hash h and only the click listener
    // set, the result is h·31⁵ + 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed, followed by the base description.
    return "EventTicketsErrorStateViewModel_{"
        + "clickListener_Listener=" + clickListener_Listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column: in a 3-span grid this returns 3, so the item fills a whole row.
    return totalSpanCount;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(long id) {
    // These id overloads and show/hide only forward to EpoxyModel and narrow the return type, so
    // chained calls keep access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ layout(int layoutRes) {
    // Rejected because the view is created in code, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsErrorStateViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsErrorStateViewModel_ hide() {
    super.hide();
    return this;
  }
}
