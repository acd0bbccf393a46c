/*
 * Describes one Epoxy list item that shows an EventTicketsBarcodeSquareView. The item holds a
 * ticket, its group, a display mode, colors, a nested model list, an only-item flag and two click
 * callbacks. Callers set these through chainable setters, each of which calls onMutation before
 * storing the value. At bind time the values are copied onto the view: all of them, or only those
 * that differ from a previous model of this class. handlePostBind then fires the bound listener
 * and calls the view's onChanged, while equals and hashCode let diffing spot unchanged items.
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

public class EventTicketsBarcodeSquareViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareView> implements GeneratedModel<EventTicketsBarcodeSquareView>, EventTicketsBarcodeSquareViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were assigned: ticket sets bit 0, ticketGroup 1, displayMode 2,
   * colors 4, data 5, and the icon and card click listeners 6 and 7; reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  private EventTicketGroup.DisplayMode displayMode;

  private boolean onlyItem;

  private Colors colors;

  private List<? extends EpoxyModel<?>> data;

  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener;

  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener;

  /**
   * onlyItem starts false, the same value reset restores, so a fresh model and a reset one compare
   * equal on this field.
   */
  public EventTicketsBarcodeSquareViewModel_() {
    onlyItem = false;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticket(EventTicket ticket) {
    // The bit is marked and onMutation is called before the field changes, so Epoxy can reject
    // edits to a model that is already added to a controller; every setter below follows the same
    // order.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return ticket;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ displayMode(
      EventTicketGroup.DisplayMode displayMode) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketGroup.DisplayMode displayMode() {
    return displayMode;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onlyItem(boolean onlyItem) {
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ data(List<? extends EpoxyModel<?>> data) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticketIconClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.ticketIconClickListener = ticketIconClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener() {
    return ticketIconClickListener;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener() {
    return ticketCardClickListener;
  }

  @Override
  public EventTicketsBarcodeSquareView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context rather than inflated, filling the
    // parent's width and wrapping its content height.
    EventTicketsBarcodeSquareView v = new EventTicketsBarcodeSquareView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsBarcodeSquareView object) {
    // Every value is pushed, nulls included, so a recycled view never keeps the ticket, colors or
    // callbacks of the item it showed before.
    super.bind(object);
    object.setDisplayMode(displayMode);
    object.setData(data);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem);
    object.setTicketCardClickListener(ticketCardClickListener);
    object.setColors(colors);
    object.setTicketIconClickListener(ticketIconClickListener);
    object.setTicket(ticket);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareView object, EpoxyModel previousModel) {
    // A previous model of another class gives no values to compare against, so everything is
    // rebound through the single-argument bind.
    if (!(previousModel instanceof EventTicketsBarcodeSquareViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) previousModel;
    super.bind(object);
    // Only values that differ from the previous model reach the view; for example, if onlyItem
    // went from false to true and nothing else changed, setOnlyItem is the only setter called.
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
    // Listeners are compared only by whether they are null, so replacing one non-null callback
    // with another does not reach the view here; only a change between set and unset does.
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      object.setTicketCardClickListener(ticketCardClickListener);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if ((ticketIconClickListener == null) != (that.ticketIconClickListener == null)) {
      object.setTicketIconClickListener(ticketIconClickListener);
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      object.setTicket(ticket);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareView object, int position) {
    // This runs after bind, so the bound listener sees a view that already has every value
    // applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged follows all the setters on every bind, letting the view refresh once from the
    // complete set of values.
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareView object) {
    super.unbind(object);
    // The unbound listener is told only after EpoxyModel's own unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsBarcodeSquareView object) {
    // The listener hears the new state before EpoxyModel's own handling in super runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsBarcodeSquareView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The four measurements are passed through to the listener unchanged, then on to the base
      // class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and return this model, so chained calls keep this
    // type.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ layout(int layoutRes) {
    // Views always come from buildView, so any layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the item fill a whole grid row; with 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero is returned instead of a type taken from a layout, since this model has none and
    // getDefaultLayout throws.
    return 0;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ reset() {
    // Listeners, assigned bits and values all return to their constructed state before EpoxyModel
    // resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket = null;
    ticketGroup = null;
    displayMode = null;
    onlyItem = false;
    colors = null;
    data = null;
    ticketIconClickListener = null;
    ticketCardClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeSquareViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) o;
    // The four lifecycle and visibility listeners count only by presence, matching how hashCode
    // folds them in.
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
    // Value attributes are compared with their own equals, with two nulls counting as equal.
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((ticketIconClickListener == null) != (that.ticketIconClickListener == null)) {
      return false;
    }
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies the running result by 31 and adds the field's share. Listeners add only
    // 1 or 0, matching equals, so two models that differ only in which non-null card listener they
    // hold are equal and hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (ticketIconClickListener != null ? 1 : 0);
    result = 31 * result + (ticketCardClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The value attributes are listed and the listeners left out, followed by EpoxyModel's own
    // string.
    return "EventTicketsBarcodeSquareViewModel_{"
        + "ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", displayMode_DisplayMode=" + displayMode
        + ", onlyItem_Boolean=" + onlyItem
        + ", colors_Colors=" + colors
        + ", data_List=" + data
        + "}" + super.toString();
  }
}
