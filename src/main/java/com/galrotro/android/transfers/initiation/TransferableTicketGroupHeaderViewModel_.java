/*
 * Describes one full-width header row in an Epoxy list that shows a single TicketGroup, with its
 * view built in code rather than from a layout resource. Callers configure the model through
 * chained setters for ticketGroup, ids and listeners, and each listener or ticket group setter
 * calls onMutation before changing state. Epoxy then calls buildView to create the view and bind
 * to push the ticket group into it. After that, handlePostBind runs the bound listener and then
 * calls setData on the view. Equality and hashing cover the ticket group and whether each listener
 * is set, and Epoxy uses them when diffing to decide whether a row changed.
 */
package com.galrotro.android.transfers.initiation;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.BitSet;

public class TransferableTicketGroupHeaderViewModel_ extends EpoxyModel<TransferableTicketGroupHeaderView> implements GeneratedModel<TransferableTicketGroupHeaderView>, TransferableTicketGroupHeaderViewModelBuilder {
  /**
   * The four listener fields are optional, and null means no callback. Only whether each one is
   * present counts in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by the ticketGroup setter and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private TicketGroup ticketGroup_TicketGroup;

  @Override
  public TransferableTicketGroupHeaderView buildView(
      ViewGroup parent) {
    // The view is created directly from the parent's context. The layout params make it fill the
    // parent's width and wrap its content height.
    TransferableTicketGroupHeaderView v = new TransferableTicketGroupHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final TransferableTicketGroupHeaderView object) {
    super.bind(object);
    // The stored value is passed as is, including null after a reset.
    object.setTicketGroup(ticketGroup_TicketGroup);
  }

  @Override
  public void bind(final TransferableTicketGroupHeaderView object, EpoxyModel previousModel) {
    // If there is no earlier model of this class to compare against, a full bind is done instead
    // of a partial update.
    if (!(previousModel instanceof TransferableTicketGroupHeaderViewModel_)) {
      bind(object);
      return;
    }
    TransferableTicketGroupHeaderViewModel_ that = (TransferableTicketGroupHeaderViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe comparison, and the view is updated only when the group differs. For
    // example, a previous null and a new non-null group triggers the setter. Two nulls, or two
    // groups that are equal, skip it.
    if (this.ticketGroup_TicketGroup != null ? !this.ticketGroup_TicketGroup.equals(that.ticketGroup_TicketGroup) : that.ticketGroup_TicketGroup != null) {
      object.setTicketGroup(ticketGroup_TicketGroup);
    }
  }

  @Override
  public void handlePostBind(final TransferableTicketGroupHeaderView object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // setData follows the bound listener and runs on every post-bind, after bind has already
    // handed the ticket group to the view.
    object.setData();
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onBind(
      OnModelBoundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    // onMutation is called before each change so that Epoxy can reject edits to a model it has
    // already taken.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferableTicketGroupHeaderView object) {
    // The base unbind runs first, and the unbound listener is notified only afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onUnbind(
      OnModelUnboundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TransferableTicketGroupHeaderView object) {
    // The listener hears about the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransferableTicketGroupHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ ticketGroup(TicketGroup ticketGroup) {
    // The assigned bit is set and onMutation is checked before the value is stored. If the
    // mutation is rejected, the stored group stays unchanged.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticketGroup_TicketGroup = ticketGroup;
    return this;
  }

  public TicketGroup ticketGroup() {
    return ticketGroup_TicketGroup;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return, and asking for one
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ reset() {
    // Returns the model to an unconfigured state: all listeners and the ticket group become null
    // and the assigned bit is cleared. The base class then resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.ticketGroup_TicketGroup = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferableTicketGroupHeaderViewModel_)) {
      return false;
    }
    // The base model's own equality must also hold before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    TransferableTicketGroupHeaderViewModel_ that = (TransferableTicketGroupHeaderViewModel_) o;
    // Listeners are compared only by presence, so two models that each hold a different non-null
    // bound listener still count as equal here.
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
    if (this.ticketGroup_TicketGroup != null ? !this.ticketGroup_TicketGroup.equals(that.ticketGroup_TicketGroup) : that.ticketGroup_TicketGroup != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 or 0, which mirrors the presence-only check in equals so that
    // equal models get equal hashes. For example, if only the bound listener is set, its step adds
    // 1 before the next multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup_TicketGroup != null ? ticketGroup_TicketGroup.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket group is listed here, followed by the base model's own description.
    return "TransferableTicketGroupHeaderViewModel_{"
        + "ticketGroup_TicketGroup=" + ticketGroup_TicketGroup
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the header take a whole grid row. For example, with 3
    // spans it gets all 3.
    return totalSpanCount;
  }

  /**
   * Each id overload delegates to the base model and returns this model so that calls can be
   * chained.
   */
  public TransferableTicketGroupHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TransferableTicketGroupHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public TransferableTicketGroupHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public TransferableTicketGroupHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public TransferableTicketGroupHeaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public TransferableTicketGroupHeaderViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * Layout ids cannot be used because the view is created in code, so this always throws.
   */
  public TransferableTicketGroupHeaderViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic"
        + " views.");
  }

  public TransferableTicketGroupHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferableTicketGroupHeaderView object, final int position) {
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save the view's state for this model and restore it when the
    // row is bound again.
    return true;
  }
}
