/*
 * Describes one full-width row in an Epoxy list that shows a collapsed ticket group on an
 * EventTicketsCollapsedTicketGroupCell built in code. Chained setters flag each value in a bit
 * set, call onMutation, then store it. bind pushes the ticket group, colors, listener and position
 * onto the view. When the previous model is of this class, bind pushes only the values that
 * differ. handlePostBind then runs the bound listener and the view's setData. equals and hashCode
 * compare data fields by value but listeners only by whether they are set, so the list can tell
 * when a row's content has changed.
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
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsCollapsedTicketGroupCellModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupCell> implements GeneratedModel<EventTicketsCollapsedTicketGroupCell>, EventTicketsCollapsedTicketGroupCellModelBuilder {
  private OnModelBoundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelBoundListener;
  private OnModelUnboundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelVisibilityChangedListener;
  /**
   * Bits 0 to 3 are set by the ticketGroup, colors, position and listener setters in that order,
   * even when the value passed is null; reset clears all four.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  private EventTicketGroup ticketGroup;

  private Colors colors;

  private Position position;

  private Function1<? super EventTicketGroup, Unit> listener;

  @Override
  public EventTicketsCollapsedTicketGroupCell buildView(ViewGroup parent) {
    // The view is made from the parent's context with no layout resource; its width fills the
    // parent and its height wraps its content.
    EventTicketsCollapsedTicketGroupCell v = new EventTicketsCollapsedTicketGroupCell(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedTicketGroupCell object,
      final int position) {
  }

  @Override
  public void bind(final EventTicketsCollapsedTicketGroupCell object) {
    // All four setters are called here, and setData runs only later in handlePostBind, so the view
    // rebuilds from a complete set of values.
    super.bind(object);
    object.setTicketGroup(ticketGroup);
    object.setColors(colors);
    object.setListener(listener);
    object.setPosition(position);
  }

  @Override
  public void bind(final EventTicketsCollapsedTicketGroupCell object, EpoxyModel previousModel) {
    // Only a previous model of this same class can be diffed against; any other model falls back
    // to the full bind above.
    if (!(previousModel instanceof EventTicketsCollapsedTicketGroupCellModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedTicketGroupCellModel_ that = (EventTicketsCollapsedTicketGroupCellModel_) previousModel;
    super.bind(object);
    // Each data value is pushed only when it differs, null-safe: both null counts as unchanged,
    // one null as changed.
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
    // The listener is compared only by being null or not, so replacing one non-null listener with
    // another does not call setListener.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((position != null ? !position.equals(that.position) : that.position != null)) {
      object.setPosition(position);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsCollapsedTicketGroupCell object, int position) {
    // The bound listener runs before setData, so it sees the new property values already set on
    // the view.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // handlePostBind follows both bind variants, so setData runs after any mix of setters,
    // including none.
    object.setData();
  }

  public EventTicketsCollapsedTicketGroupCellModel_ onBind(
      OnModelBoundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener) {
    // As in every setter here, onMutation lets the Epoxy base check that the model may still be
    // changed before the field is written.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsCollapsedTicketGroupCell object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public EventTicketsCollapsedTicketGroupCellModel_ onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsCollapsedTicketGroupCell object) {
    // The model's own listener is told first, then the base class handles the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EventTicketsCollapsedTicketGroupCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsCollapsedTicketGroupCell object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EventTicketsCollapsedTicketGroupCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes.set(0);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ colors(Colors colors) {
    assignedAttributes.set(1);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ position(Position position) {
    assignedAttributes.set(2);
    onMutation();
    this.position = position;
    return this;
  }

  public Position position() {
    return position;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ listener(
      Function1<? super EventTicketGroup, Unit> listener) {
    assignedAttributes.set(3);
    onMutation();
    this.listener = listener;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> listener() {
    return listener;
  }

  /**
   * The id overloads only delegate to the base class and return this, so ids chain with the typed
   * setters.
   */
  public EventTicketsCollapsedTicketGroupCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ layout(int layoutRes) {
    // Rows come from buildView, so a layout resource cannot be set; this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public EventTicketsCollapsedTicketGroupCellModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ show() {
    super.show();
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public EventTicketsCollapsedTicketGroupCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout, since the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public EventTicketsCollapsedTicketGroupCellModel_ reset() {
    // Listeners, data fields and assigned bits are all cleared before the base reset, leaving the
    // model as if newly made.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    ticketGroup = null;
    colors = null;
    position = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsCollapsedTicketGroupCellModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCollapsedTicketGroupCellModel_ that = (EventTicketsCollapsedTicketGroupCellModel_) o;
    // Listeners count only by being set or not, so two models with different non-null listeners
    // are equal when everything else matches.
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
    // Data fields use their own equals, null-safe in the same way as bind.
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if ((position != null ? !position.equals(that.position) : that.position != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, each data field its hashCode, and the running
    // total is multiplied by 31 at each step. Example: with a base hash of 0 and only
    // onModelBoundListener set, the first four steps give 1, 31, 961 and 29791.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of this text; only the three data fields and the base description
    // appear.
    return "EventTicketsCollapsedTicketGroupCellModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup
        + ", colors_Colors=" + colors
        + ", position_Position=" + position
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a full line in a grid layout, whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A constant is returned because the base view type is taken from the layout, and
    // getDefaultLayout throws here.
    return 0;
  }
}
