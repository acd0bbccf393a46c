/*
 * Describes one ticket-group row for an Epoxy list and builds its view in code instead of from a
 * layout resource. The chained setters record ten attributes, and bind copies them into the view.
 * A bind against a previous model copies only the attributes that differ. The lifecycle hooks pass
 * bind, unbind and visibility events to optional listeners and then call the view's own onChanged
 * or onRecycled. equals and hashCode, which the list uses to detect changes, compare data
 * attributes by value but callbacks and listeners only by whether they are null.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EventTicketsSingleTicketGroupViewModel_ extends EpoxyModel<EventTicketsSingleTicketGroupView> implements GeneratedModel<EventTicketsSingleTicketGroupView>, EventTicketsSingleTicketGroupViewModelBuilder {
  /**
   * Optional listeners set through onBind, onUnbind and the two visibility methods; each one runs
   * only when non-null and is cleared by reset.
   */
  private OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private EventTicketsResponse eventTicketsResponse;
  private EventTicketGroups ticketGroups;
  private EventTicketGroup ticketGroup;
  private List<? extends EpoxyModel<?>> tickets;
  private Colors colors;
  private Function1<? super EventTicketGroup, Unit> onClickSend;
  private Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell;
  private Function1<? super EventTicketGroup, Unit> onClickInfo;
  private Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown;
  private ViewTheme viewTheme;
  /**
   * One bit per attribute, set by its setter in the order used below: eventTicketsResponse sets
   * bit 0 and viewTheme sets bit 9. reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);

  public EventTicketsSingleTicketGroupViewModel_() {
  }

  @Override
  public EventTicketsSingleTicketGroupView buildView(ViewGroup parent) {
    // The view is created directly from the parent's context, so any layout resource id is
    // rejected further down.
    EventTicketsSingleTicketGroupView view = new EventTicketsSingleTicketGroupView(parent.getContext());
    // Full parent width and content height, wrapped in margin params so a parent can still apply
    // margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final EventTicketsSingleTicketGroupView object) {
    super.bind(object);
    object.setOnClickInfo(onClickInfo);
    object.setTickets(tickets);
    object.setTicketGroups(ticketGroups);
    object.setTicketGroup(ticketGroup);
    object.setOnTicketShown(onTicketShown);
    object.setEventTicketsResponse(eventTicketsResponse);
    object.setColors(colors);
    object.setOnClickSend(onClickSend);
    object.setViewTheme(viewTheme);
    object.setOnClickSell(onClickSell);
  }

  @Override
  public void bind(final EventTicketsSingleTicketGroupView object, EpoxyModel previousModel) {
    // A previous model of another type gives no reliable baseline to diff against, so the code
    // falls back to a full bind.
    if (!(previousModel instanceof EventTicketsSingleTicketGroupViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) previousModel;
    super.bind(object);
    // Callbacks are compared only by nullness. If a non-null lambda is replaced by a different
    // non-null lambda, the view keeps the old one; only a change from set to unset, or back,
    // reaches the view.
    if ((onClickInfo == null) != (that.onClickInfo == null)) {
      object.setOnClickInfo(onClickInfo);
    }
    // Data attributes use null-safe equals. For example, previous tickets null and new tickets
    // non-null gives true, so setTickets runs; two equal lists give false, so it is skipped.
    if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) {
      object.setTickets(tickets);
    }
    if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
      object.setTicketGroups(ticketGroups);
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    if ((onTicketShown == null) != (that.onTicketShown == null)) {
      object.setOnTicketShown(onTicketShown);
    }
    if (eventTicketsResponse != null ? !eventTicketsResponse.equals(that.eventTicketsResponse) : that.eventTicketsResponse != null) {
      object.setEventTicketsResponse(eventTicketsResponse);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if ((onClickSend == null) != (that.onClickSend == null)) {
      object.setOnClickSend(onClickSend);
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      object.setViewTheme(viewTheme);
    }
    if ((onClickSell == null) != (that.onClickSell == null)) {
      object.setOnClickSell(onClickSell);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsSingleTicketGroupView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the optional listener, letting the view react to the complete set of new values
    // at once.
    object.onChanged();
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsSingleTicketGroupViewModel_ onBind(
      OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    // onMutation runs before the field is stored, so the base model can check that this instance
    // may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsSingleTicketGroupView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onRecycled();
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsSingleTicketGroupViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsSingleTicketGroupView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsSingleTicketGroupViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsSingleTicketGroupView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsSingleTicketGroupViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each attribute setter follows one pattern: mark its bit, call onMutation, store the value as
   * given with no copy or null check, and return this for chaining.
   */
  public EventTicketsSingleTicketGroupViewModel_ eventTicketsResponse(
      EventTicketsResponse eventTicketsResponse) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.eventTicketsResponse = eventTicketsResponse;
    return this;
  }

  /**
   * Getters return the stored reference, or null if the setter was never called or reset has run.
   */
  public EventTicketsResponse eventTicketsResponse() {
    return this.eventTicketsResponse;
  }

  public EventTicketsSingleTicketGroupViewModel_ ticketGroups(EventTicketGroups ticketGroups) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroups = ticketGroups;
    return this;
  }

  public EventTicketGroups ticketGroups() {
    return this.ticketGroups;
  }

  public EventTicketsSingleTicketGroupViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return this.ticketGroup;
  }

  /**
   * The list is stored by reference; changes made to it later still take part in equals and
   * hashCode.
   */
  public EventTicketsSingleTicketGroupViewModel_ tickets(List<? extends EpoxyModel<?>> tickets) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tickets = tickets;
    return this;
  }

  public List<? extends EpoxyModel<?>> tickets() {
    return this.tickets;
  }

  public EventTicketsSingleTicketGroupViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return this.colors;
  }

  /**
   * Only whether this callback is null affects equality and diff binding, never which function it
   * is.
   */
  public EventTicketsSingleTicketGroupViewModel_ onClickSend(
      Function1<? super EventTicketGroup, Unit> onClickSend) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.onClickSend = onClickSend;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClickSend() {
    return this.onClickSend;
  }

  public EventTicketsSingleTicketGroupViewModel_ onClickSell(
      Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.onClickSell = onClickSell;
    return this;
  }

  public Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell() {
    return this.onClickSell;
  }

  public EventTicketsSingleTicketGroupViewModel_ onClickInfo(
      Function1<? super EventTicketGroup, Unit> onClickInfo) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.onClickInfo = onClickInfo;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClickInfo() {
    return this.onClickInfo;
  }

  public EventTicketsSingleTicketGroupViewModel_ onTicketShown(
      Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.onTicketShown = onTicketShown;
    return this;
  }

  public Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown() {
    return this.onTicketShown;
  }

  public EventTicketsSingleTicketGroupViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return this.viewTheme;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 for every instance instead of a layout-based type.
    return 0;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.eventTicketsResponse = null;
    this.ticketGroups = null;
    this.ticketGroup = null;
    this.tickets = null;
    this.colors = null;
    this.onClickSend = null;
    this.onClickSell = null;
    this.onClickInfo = null;
    this.onTicketShown = null;
    this.viewTheme = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsSingleTicketGroupViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) o;
    // Listeners and callbacks count only by presence, so two models built with different lambdas
    // but the same data compare equal.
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
    if (eventTicketsResponse != null ? !eventTicketsResponse.equals(that.eventTicketsResponse) : that.eventTicketsResponse != null) {
      return false;
    }
    if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if ((onClickSend == null) != (that.onClickSend == null)) {
      return false;
    }
    if ((onClickSell == null) != (that.onClickSell == null)) {
      return false;
    }
    if ((onClickInfo == null) != (that.onClickInfo == null)) {
      return false;
    }
    if ((onTicketShown == null) != (that.onTicketShown == null)) {
      return false;
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: callbacks and listeners add 1 if set and 0 if not. For example, with only
    // onClickSend set among the callbacks, the four callback steps add 1, 0, 0 and 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (eventTicketsResponse != null ? eventTicketsResponse.hashCode() : 0);
    result = 31 * result + (ticketGroups != null ? ticketGroups.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (onClickSend != null ? 1 : 0);
    result = 31 * result + (onClickSell != null ? 1 : 0);
    result = 31 * result + (onClickInfo != null ? 1 : 0);
    result = 31 * result + (onTicketShown != null ? 1 : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the six data attributes followed by the base model's text; callbacks and listeners
    // are left out.
    return "EventTicketsSingleTicketGroupViewModel_{"
        + "eventTicketsResponse_EventTicketsResponse=" + eventTicketsResponse
        + ", ticketGroups_EventTicketGroups=" + ticketGroups
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", tickets_List=" + tickets
        + ", colors_Colors=" + colors
        + ", viewTheme_ViewTheme=" + viewTheme
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsSingleTicketGroupView object, final int position) {
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
