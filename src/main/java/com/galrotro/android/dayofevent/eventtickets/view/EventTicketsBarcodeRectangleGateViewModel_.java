/*
 * Holds the values for one full-width ticket barcode row and applies them to an
 * EventTicketsBarcodeRectangleGateView. Callers fill fields through chained builder methods, each
 * of which calls onMutation before storing its value. buildView creates the view, and bind copies
 * the fields onto it: all of them on a fresh bind, or only the changed ones when a previous model
 * of the same class is supplied. After binding, handlePostBind notifies the bound listener and
 * then calls the view's onChanged, so every setter has run before that call. equals and hashCode
 * cover the field values but only the nullness of each listener.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class EventTicketsBarcodeRectangleGateViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleGateView> implements GeneratedModel<EventTicketsBarcodeRectangleGateView>, EventTicketsBarcodeRectangleGateViewModelBuilder {
  /**
   * Each builder setter marks its own index here: ticket 0, ticketGroup 1, displayMode 2, colors
   * 4, data 6 and ticketCardClickListener 7; reset clears all bits.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  private EventTicketGroup.DisplayMode displayMode;

  private boolean onlyItem = false;

  private Colors colors;

  private boolean brightnessModeEnabled = false;

  private List<? extends EpoxyModel<?>> data;

  /**
   * Receives the ticket and its group; bind, equals and hashCode look only at whether it is null,
   * never at which function it is.
   */
  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener;

  private OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelBoundListener;

  private OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelVisibilityChangedListener;


  @Override
  public EventTicketsBarcodeRectangleGateView buildView(ViewGroup parent) {
    // The width matches the parent and the height wraps the content, so each row spans the list
    // while its height follows what the view draws.
    EventTicketsBarcodeRectangleGateView v = new EventTicketsBarcodeRectangleGateView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Pushes all eight values every time, nulls included, so a recycled view keeps nothing from its
   * previous model; the ticket is always set last.
   */
  @Override
  public void bind(EventTicketsBarcodeRectangleGateView object) {
    super.bind(object);
    object.setBrightnessModeEnabled(brightnessModeEnabled);
    object.setDisplayMode(displayMode);
    object.setData(data);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem);
    object.setTicketCardClickListener(ticketCardClickListener);
    object.setColors(colors);
    object.setTicket(ticket);
  }

  @Override
  public void bind(final EventTicketsBarcodeRectangleGateView object, EpoxyModel previousModel) {
    // A null previous model also fails this instanceof test, so the first bind of a view falls
    // back to the full bind above.
    if (!(previousModel instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) previousModel;
    // The base class's bind runs before any field is compared, just as it does in the full bind.
    super.bind(object);
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      object.setBrightnessModeEnabled(brightnessModeEnabled);
    }
    // Null-safe comparison: if this model's displayMode is null and the previous one's was not,
    // the setter still runs and passes null to the view.
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      object.setDisplayMode(displayMode);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    if (onlyItem != that.onlyItem) {
      object.setOnlyItem(onlyItem);
    }
    // Only a change between null and non-null triggers the setter; if both models hold different
    // non-null listeners, the view keeps the older one.
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      object.setTicketCardClickListener(ticketCardClickListener);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      object.setTicket(ticket);
    }
  }

  /**
   * Nothing is needed before binding, so the pre-bind hook stays empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeRectangleGateView object, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeRectangleGateView object, int position) {
    // Passes the adapter position through unchanged; the listener runs before onChanged, so it
    // sees the view before its final refresh.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after every bind, full or partial, once all changed setters have been applied.
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelBoundListener) {
    // The base-class mutation check runs before the new listener is stored, so if that check
    // throws, the old listener stays in place.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeRectangleGateView object) {
    // The base class's unbind runs first, then the optional listener is told which view was
    // released.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsBarcodeRectangleGateView object) {
    // The custom listener is called before the base-class handling of the same visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsBarcodeRectangleGateView object) {
    // All four visibility measures are forwarded as received, and the base class is then called
    // with the same values.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Marks bit 0, runs the mutation check, then stores the ticket; it returns this so calls can be
   * chained.
   */
  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ ticket(EventTicket ticket) {
    this.assignedAttributes.set(0);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return ticket;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    this.assignedAttributes.set(1);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    this.assignedAttributes.set(2);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketGroup.DisplayMode displayMode() {
    return displayMode;
  }

  /**
   * Both boolean setters store plain values, so an unset model holds false, the same default reset
   * restores.
   */
  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onlyItem(boolean onlyItem) {
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ colors(Colors colors) {
    this.assignedAttributes.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ brightnessModeEnabled(
      boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled = brightnessModeEnabled;
    return this;
  }

  public boolean brightnessModeEnabled() {
    return brightnessModeEnabled;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ data(List<? extends EpoxyModel<?>> data) {
    this.assignedAttributes.set(6);
    onMutation();
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    this.assignedAttributes.set(7);
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener(
      ) {
    return ticketCardClickListener;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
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
  public EventTicketsBarcodeRectangleGateViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ reset() {
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.assignedAttributes.clear();
    this.ticket = null;
    this.ticketGroup = null;
    this.displayMode = null;
    this.onlyItem = false;
    this.colors = null;
    this.brightnessModeEnabled = false;
    this.data = null;
    this.ticketCardClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Fails fast on identity, class and base-class state, then compares listener nullness followed
    // by the field values.
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) o;
    // Two models are equal as long as each has a listener or each lacks one, whichever function it
    // holds.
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
    // Null-safe comparisons: two null tickets are equal, while a null and a non-null ticket are
    // not.
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      return false;
    }
    if (onlyItem != that.onlyItem) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same members as equals with the usual factor of 31, and each listener adds only
    // 1 or 0; so two models that differ only in which non-null click listener they hold get the
    // same hash and are also equal.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (ticketCardClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the seven value fields but none of the listeners, then appends the base class's own
    // text.
    return "EventTicketsBarcodeRectangleGateViewModel_{"
        + "ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", displayMode_DisplayMode=" + displayMode
        + ", onlyItem_Boolean=" + onlyItem
        + ", colors_Colors=" + colors
        + ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled
        + ", data_List=" + data
        + "}"
        + super.toString();
  }
}
