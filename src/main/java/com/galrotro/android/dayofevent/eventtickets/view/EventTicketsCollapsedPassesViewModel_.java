/*
 * Describes one full-width row in an Epoxy list: it holds a ticket group, a position and an
 * event-tickets listener, creates an EventTicketsCollapsedPassesView in code, and pushes the three
 * values into it on bind. Setters call onMutation and return this, so calls can be chained. equals
 * and hashCode feed Epoxy's diffing, which decides when bind(view, previousModel) runs, and that
 * method then sets only the values that differ. After binding, handlePostBind notifies the view,
 * and reset returns every field to null so the model can be reused.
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
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

public class EventTicketsCollapsedPassesViewModel_ extends EpoxyModel<EventTicketsCollapsedPassesView> implements GeneratedModel<EventTicketsCollapsedPassesView>, EventTicketsCollapsedPassesViewModelBuilder {
  /**
   * Optional callbacks, each null until set through its matching on... method; equals and hashCode
   * look only at whether each one is set, not at which instance it is.
   */
  private OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by ticketGroup(...) and bit 1 by position(...); listener(...) sets no bit, and
   * reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private EventTicketGroup ticketGroup;
  private Position position;
  private EventTicketsEpoxyTransformer.Listener listener;

  @Override
  public EventTicketsCollapsedPassesView buildView(ViewGroup parent) {
    // The view is built from the parent's context rather than from a layout resource, and it takes
    // the parent's full width while wrapping its content height.
    EventTicketsCollapsedPassesView v = new EventTicketsCollapsedPassesView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsCollapsedPassesView object) {
    // Sets all three values unconditionally, as used for a fresh view or when the previous model
    // is of another class.
    super.bind(object);
    object.setTicketGroup(ticketGroup);
    object.setListener(listener);
    object.setPosition(position);
  }

  @Override
  public void bind(EventTicketsCollapsedPassesView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is bound.
    if (!(previousModel instanceof EventTicketsCollapsedPassesViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedPassesViewModel_ that = (EventTicketsCollapsedPassesViewModel_) previousModel;
    super.bind(object);
    // ticketGroup and position are compared with equals, and two nulls count as equal, so an
    // unchanged value skips its setter.
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    // Listeners are compared only by being null or not, so replacing one non-null listener with
    // another does not reach the view here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      object.setPosition(position);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsCollapsedPassesView object, int position) {
    // This runs after the bind setters, so onChanged is called on a view that already holds the
    // new ticket group, listener and position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ onBind(
      OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    // onMutation is called before the field is written, which lets the Epoxy base class check that
    // the model is not changed after it has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsCollapsedPassesView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsCollapsedPassesView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered callback runs before the base class handles the state change.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsCollapsedPassesView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ position(Position position) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.position = position;
    return this;
  }

  public Position position() {
    return position;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ listener(EventTicketsEpoxyTransformer.Listener listener) {
    // Unlike ticketGroup and position, this setter marks no bit in
    // assignedAttributes_epoxyGeneratedModel.
    onMutation();
    this.listener = listener;
    return this;
  }

  public EventTicketsEpoxyTransformer.Listener listener() {
    return listener;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ layout(int layoutRes) {
    // Layout ids are refused because buildView creates the view in code; getDefaultLayout refuses
    // them in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row span the whole grid, for example 3 of 3 columns, whatever
    // the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedPassesView object,
      final int position) {
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ reset() {
    // Clears the callbacks, the attribute bits and the values before the base reset, so a reused
    // model binds nothing left over from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticketGroup = null;
    position = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof EventTicketsCollapsedPassesViewModel_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    EventTicketsCollapsedPassesViewModel_ that = (EventTicketsCollapsedPassesViewModel_) o;

    // Callbacks and listener are compared only by presence, while ticketGroup and position must be
    // equal by value, which matches the checks in bind(view, previousModel).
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
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual multiplier of 31; each callback and the listener add 1 if
    // set and 0 if not. For example, with only listener set, the result is super.hashCode() times
    // 31 to the 7th power plus 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three values first, then the base class description.
    return "EventTicketsCollapsedPassesViewModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup
        + ", position_Position=" + position
        + ", listener_Listener=" + listener
        + "}"
        + super.toString();
  }
}
