/*
 * Holds the display state for one barcode ticket row and pushes it onto an
 * EventTicketsBarcodeRectangleView. Callers fill it through the chainable setters, and each setter
 * calls onMutation before it writes. Epoxy creates the view in code through buildView. On a fresh
 * bind it copies every field to the view; when a previous model of this type exists it copies only
 * the fields that differ. Then handlePostBind runs. equals and hashCode cover the same fields, so
 * Epoxy's diffing sees a model with unchanged values as equal. reset puts every field back to its
 * default so the instance can be filled again.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class EventTicketsBarcodeRectangleViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleView> implements GeneratedModel<EventTicketsBarcodeRectangleView>, EventTicketsBarcodeRectangleViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes have had their setter called. displayMode, ticket, ticketGroup, colors
   * and ticketCardClickListener set bits 0, 1, 2, 4 and 6. The set is sized for seven bits, one
   * per attribute.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  private EventTicketGroup.DisplayMode displayMode;

  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  /**
   * The booleans start as false and reset returns them to false, so a flag that is never set binds
   * as false.
   */
  private boolean onlyItem_boolean = false;

  private Colors colors;

  private boolean brightnessModeEnabled_boolean = false;

  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener;

  @Override
  public EventTicketsBarcodeRectangleView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, not inflated from a layout. That is why
    // layout and getDefaultLayout throw.
    EventTicketsBarcodeRectangleView v = new EventTicketsBarcodeRectangleView(parent.getContext());
    // The row fills the parent's width and wraps its height to its content. MarginLayoutParams
    // leaves room for margins to be applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(final EventTicketsBarcodeRectangleView object) {
    // The base model binds first. Then every field is pushed without any check, nulls included, so
    // a recycled view that held another ticket's values is fully overwritten.
    super.bind(object);
    object.setBrightnessModeEnabled(brightnessModeEnabled_boolean);
    object.setDisplayMode(displayMode);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem_boolean);
    object.setTicketCardClickListener(ticketCardClickListener);
    object.setColors(colors);
    object.setTicket(ticket);
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
  public void bind(final EventTicketsBarcodeRectangleView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof EventTicketsBarcodeRectangleViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) previousModel;
    super.bind(object);
    // Each field below reaches the view only when it differs from the previous model's value. In
    // the null checks, two nulls count as equal, while null against non-null counts as a change.
    // For example, if only colors changed, setColors is the only setter called.
    if (brightnessModeEnabled_boolean != that.brightnessModeEnabled_boolean) {
      object.setBrightnessModeEnabled(brightnessModeEnabled_boolean);
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      object.setDisplayMode(displayMode);
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    if (onlyItem_boolean != that.onlyItem_boolean) {
      object.setOnlyItem(onlyItem_boolean);
    }
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      object.setTicketCardClickListener(ticketCardClickListener);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      object.setTicket(ticket);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeRectangleView object, int position) {
    // The bound listener runs first and receives the adapter position. Only after that is the
    // view's onChanged called, so the view reacts to its new values once the listener has seen
    // them.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    // onMutation runs before the field is written. This gives Epoxy the chance to reject changes
    // to a model that may no longer be modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeRectangleView object) {
    // The base unbind runs first, and then the listener is told which view is being released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsBarcodeRectangleView object) {
    // The listener sees the new visibility state before the base model handles it.
    // onVisibilityChanged below follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsBarcodeRectangleView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ displayMode(
      EventTicketGroup.DisplayMode displayMode) {
    // Bit 0 is marked as assigned before onMutation runs and before the value is stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  /**
   * Returns null until displayMode is set, and again after reset.
   */
  public EventTicketGroup.DisplayMode displayMode() {
    return this.displayMode;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ ticket(EventTicket ticket) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return this.ticket;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ ticketGroup(
      EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return this.ticketGroup;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onlyItem(boolean onlyItem) {
    // Unlike the object-valued setters, this marks no bit in the assigned set.
    // brightnessModeEnabled behaves the same way.
    onMutation();
    this.onlyItem_boolean = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return this.onlyItem_boolean;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return this.colors;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ brightnessModeEnabled(
      boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled_boolean = brightnessModeEnabled;
    return this;
  }

  public boolean brightnessModeEnabled() {
    return this.brightnessModeEnabled_boolean;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener() {
    return this.ticketCardClickListener;
  }

  /**
   * Each id overload delegates to the base model and only narrows the return type, so chained
   * calls keep this model's setters.
   */
  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ layout(int layoutRes) {
    // Always throws UnsupportedOperationException, because the view comes from buildView and not
    // from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ reset() {
    // Clears the four listeners, the assigned bits and every field back to its declared default,
    // then resets the base model. The result matches a newly constructed model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.displayMode = null;
    this.ticket = null;
    this.ticketGroup = null;
    this.onlyItem_boolean = false;
    this.colors = null;
    this.brightnessModeEnabled_boolean = false;
    this.ticketCardClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An object of another type is unequal. super.equals then compares the base model's own state
    // before any field here is checked.
    if (!(o instanceof EventTicketsBarcodeRectangleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) o;
    // Listeners are compared only by whether they are set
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
    // Object fields are compared with equals, with two nulls counting as equal. The two booleans
    // are compared by value.
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      return false;
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      return false;
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if (onlyItem_boolean != that.onlyItem_boolean) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if (brightnessModeEnabled_boolean != that.brightnessModeEnabled_boolean) {
      return false;
    }
    // Two models that hold different click lambdas still compare equal here, as long as both
    // lambdas are non-null.
    return (ticketCardClickListener == null) == (that.ticketCardClickListener == null);
  }

  @Override
  public int hashCode() {
    // Folds the same members that equals compares with the multiplier 31, so equal models produce
    // equal hashes. Listeners add 1 or 0 depending on whether they are set. For example, a base
    // hash of 1 followed by four absent listeners gives 1·31⁴ = 923521 before displayMode is
    // added. Overflow simply wraps.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (displayMode != null ? displayMode.hashCode() : 0);
    _result = 31 * _result + (ticket != null ? ticket.hashCode() : 0);
    _result = 31 * _result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    _result = 31 * _result + (onlyItem_boolean ? 1 : 0);
    _result = 31 * _result + (colors != null ? colors.hashCode() : 0);
    _result = 31 * _result + (brightnessModeEnabled_boolean ? 1 : 0);
    _result = 31 * _result + (ticketCardClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The click listener is left out of the text. The base model's string is appended after the
    // closing brace.
    return "EventTicketsBarcodeRectangleViewModel_{"
        + "displayMode_DisplayMode=" + displayMode
        + ", ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", onlyItem_Boolean=" + onlyItem_boolean
        + ", colors_Colors=" + colors
        + ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_boolean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill every column of a grid. With totalSpanCount
    // 3, the row takes all 3 spans at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Does nothing before binding. All view updates happen in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeRectangleView object,
      final int position) {
  }
}
