/*
 * An Epoxy model that builds a SelectTicketCell in code, holds one EventTicket and one click
 * callback, and copies both into the cell when RecyclerView binds it. Setters record each change
 * and return the model so calls chain. When a previous model is given, binding pushes only the
 * properties that differ. After each bind, handlePostBind runs the optional bound listener and
 * then the cell's onChanged. equals and hashCode, which Epoxy uses for diffing, compare the ticket
 * by value but the callback and listeners only by whether they are set.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectTicketCellModel_ extends EpoxyModel<SelectTicketCell> implements GeneratedModel<SelectTicketCell>, SelectTicketCellModelBuilder {
  private OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SelectTicketCellModel_, SelectTicketCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SelectTicketCellModel_, SelectTicketCell> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute: bit 0 is set by ticket(...) and bit 1 by onClick(...). reset() clears
   * both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventTicket ticket;

  private Function1<? super EventTicket, Unit> onClick;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketCell object,
      final int position) {
  }

  @Override
  public SelectTicketCell buildView(ViewGroup parent) {
    // The cell is created from the parent's context and sized full width with wrap-content height,
    // since no layout resource exists to inflate.
    SelectTicketCell v = new SelectTicketCell(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final SelectTicketCell object) {
    super.bind(object);
    object.setTicket(ticket);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(final SelectTicketCell object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every property is
    // pushed.
    if (!(previousModel instanceof SelectTicketCellModel_)) {
      bind(object);
      return;
    }
    SelectTicketCellModel_ that = (SelectTicketCellModel_) previousModel;
    super.bind(object);
    // A null-safe equals check, so the same ticket seen again, or null followed by null, skips
    // setTicket.
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      object.setTicket(ticket);
    }
    // The callback is re-pushed only when it goes from set to unset or back. This matches equals,
    // which also looks only at whether onClick is null.
    if (((onClick == null) != (that.onClick == null))) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void handlePostBind(final SelectTicketCell object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs on every bind, after the bound listener, once the ticket and callback are
    // already on the cell.
    object.onChanged();
  }

  @Override
  public SelectTicketCellModel_ onBind(OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    // onMutation is called before the field changes, so EpoxyModel can check the change against
    // the model's current state. The other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectTicketCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectTicketCellModel_ onUnbind(OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SelectTicketCell object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener sees the visibility state before EpoxyModel's own handling runs.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectTicketCellModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SelectTicketCell object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectTicketCellModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectTicketCellModel_ ticket(EventTicket ticket) {
    // Marks the ticket as assigned before storing it. A null ticket still sets the bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return ticket;
  }

  @Override
  public SelectTicketCellModel_ onClick(
      Function1<? super EventTicket, Unit> onClick) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super EventTicket, Unit> onClick() {
    return onClick;
  }

  @Override
  public SelectTicketCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectTicketCellModel_ layout(int layoutRes) {
    // This model has no layout resource, so choosing one is refused outright rather than ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectTicketCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectTicketCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectTicketCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectTicketCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always spans the full row. For example, in a 3-span grid it returns 3, so each
    // ticket sits on its own row.
    return totalSpanCount;
  }

  // Programmatic views have no layout resource to derive a view type from.
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SelectTicketCellModel_ reset() {
    // Clears every listener, both attributes and the assigned bits before the base reset, leaving
    // the model as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectTicketCellModel_)) return false;
    // The base equals covers shared EpoxyModel state such as the id. Only then are this model's
    // fields compared.
    if (!super.equals(o)) return false;
    SelectTicketCellModel_ that = (SelectTicketCellModel_) o;
    // Listeners are lambdas with no useful equality, so two models match when both have a listener
    // or neither does.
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
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener and the callback add only 1 or 0, keeping the hash consistent with equals. For
    // example, two models that differ only in which non-null onClick they hold hash the same.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (ticket != null ? ticket.hashCode() : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the ticket is printed. The callback and listeners are left out.
    return "SelectTicketCellModel_{" +
        "ticket_EventTicket=" + ticket +
        "}" + super.toString();
  }
}
