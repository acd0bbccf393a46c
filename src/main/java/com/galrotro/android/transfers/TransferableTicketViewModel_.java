/*
 * Describes one full-width ticket row for an Epoxy RecyclerView list. It builds a
 * TransferableTicketView in code, holds the ticket and the click callback set through chained
 * setters, and pushes both onto the view when Epoxy binds it. Each setter calls onMutation before
 * storing its value, and reset clears every field back to null. When a previous model is passed to
 * bind, only the values that changed are re-applied, and equals and hashCode decide whether Epoxy
 * treats two models as the same content. Optional bound, unbound and visibility listeners are
 * stored and called from the matching lifecycle hooks.
 */
package com.galrotro.android.transfers;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.Ticket;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TransferableTicketViewModel_ extends EpoxyModel<TransferableTicketView> implements GeneratedModel<TransferableTicketView>, TransferableTicketViewModelBuilder {
  private OnModelBoundListener<TransferableTicketViewModel_, TransferableTicketView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TransferableTicketViewModel_, TransferableTicketView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TransferableTicketViewModel_, TransferableTicketView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per attribute: ticket() sets bit 0 and clickListener() sets bit 1, and reset
   * clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Ticket ticket_Ticket;

  private Function1<? super Ticket, Unit> clickListener_Function1;

  @Override
  public TransferableTicketView buildView(ViewGroup parent) {
    TransferableTicketView v = new TransferableTicketView(parent.getContext());
    // The row takes the parent's full width and its own content height, and MarginLayoutParams
    // lets margins on the view take effect.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final TransferableTicketView object) {
    super.bind(object);
    // A full bind sets the click listener first and the ticket second, with no comparison against
    // earlier values.
    object.setClickListener(clickListener_Function1);
    object.setTicket(ticket_Ticket);
  }

  @Override
  public void bind(final TransferableTicketView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is bound
    // fresh.
    if (!(previousModel instanceof TransferableTicketViewModel_)) {
      bind(object);
      return;
    }
    TransferableTicketViewModel_ that = (TransferableTicketViewModel_) previousModel;
    super.bind(object);
    // The lambdas are compared only by whether each is present, the same test equals uses. If one
    // non-null listener is swapped for another, the view keeps the listener it already has.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    // Null-safe comparison. If the old ticket is null and the new one is not, or if two tickets
    // differ by equals, setTicket runs again. Two equal tickets, or two nulls, skip the call.
    if (ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) {
      object.setTicket(ticket_Ticket);
    }
  }

  @Override
  public void handlePostBind(final TransferableTicketView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener gets this model, the view and its adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // setData runs after the bound listener, once bind has already set both the ticket and the
    // listener, so the view sees the final values together.
    object.setData();
  }

  @Override
  public TransferableTicketViewModel_ onBind(OnModelBoundListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    // onMutation lets Epoxy reject a change made after the model has been added to a controller's
    // list. For that reason it comes before the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferableTicketView object, final int position) {
  }

  @Override
  public void unbind(TransferableTicketView object) {
    // The base unbind runs first, and only after it is the unbound listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferableTicketViewModel_ onUnbind(
      OnModelUnboundListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TransferableTicketView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferableTicketViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final TransferableTicketView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the percentages and the pixel sizes in the same order they arrived in.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferableTicketViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets the ticket shown by the view.
   */
  @Override
  public TransferableTicketViewModel_ ticket(Ticket ticket) {
    // The bit is marked before onMutation, and the field is only written once onMutation returns.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket_Ticket = ticket;
    return this;
  }

  public Ticket ticket() {
    return ticket_Ticket;
  }

  /**
   * Sets the click listener lambda
   */
  @Override
  public TransferableTicketViewModel_ clickListener(Function1<? super Ticket, Unit> clickListener) {
    // Bit 1 stands for the click listener, to match the bit that reset clears.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super Ticket, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public TransferableTicketViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ layout(int layoutRes) {
    // The view comes only from buildView, so choosing a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferableTicketViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferableTicketViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for a view built in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills every column. For example, a grid with 3 spans gets 3 back whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save the view's state and restore it when the view is bound
    // again.
    return true;
  }

  @Override
  public TransferableTicketViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits keeps them in step with the two attribute fields, which are nulled just
    // below.
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket_Ticket = null;
    clickListener_Function1 = null;
    // This class's fields are cleared before the base reset runs.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferableTicketViewModel_)) return false;
    // The base class fields must match before any field here is compared.
    if (!super.equals(o)) return false;
    TransferableTicketViewModel_ that = (TransferableTicketViewModel_) o;
    // Each listener is compared only by whether it is null, so two models with different non-null
    // listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The ticket is the only field compared by value, through its own equals.
    if (ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) return false;
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This hash mirrors equals. Each listener adds only 1 or 0, and the ticket adds its own hash.
    // With a base hash h and nothing set, the result is h multiplied by 31 six times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket_Ticket != null ? ticket_Ticket.hashCode() : 0);
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket is printed, and the base class text follows after the closing brace.
    return "TransferableTicketViewModel_{"
        + "ticket_Ticket=" + ticket_Ticket
        + "}"
        + super.toString();
  }
}
