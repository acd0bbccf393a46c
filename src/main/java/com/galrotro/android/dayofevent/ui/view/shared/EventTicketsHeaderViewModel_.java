/*
 * Holds the ticket content and listener for one EventTicketsHeaderView row and applies them when a
 * list binds that view. buildView creates the view in code, full width and wrap-content height.
 * bind pushes both stored values, while the two-argument bind compares against the previous model
 * and reapplies only what changed. Every setter calls onMutation before writing. equals and
 * hashCode compare the content by value and each listener only by whether it is set, and this
 * decides whether a row counts as changed. reset returns every field to its unset state.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;

import java.util.BitSet;

/**
 * Model for views using hand written logic from {@link EventTicketsHeaderView}.
 */
public class EventTicketsHeaderViewModel_ extends EpoxyModel<EventTicketsHeaderView> implements GeneratedModel<EventTicketsHeaderView>, EventTicketsHeaderViewModelBuilder {
  /**
   * Optional callbacks: each stays null until its setter runs, and each is invoked only when
   * non-null.
   */
  private OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by data(...), even when null is passed, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private EventTicketContent data_EventTicketContent;
  private EventTicketsHeaderView.Listener listener_Listener;

  @Override
  public EventTicketsHeaderView buildView(ViewGroup parent) {
    // The view comes from the parent's context rather than a layout resource, which is why
    // layout() and getDefaultLayout() throw.
    EventTicketsHeaderView view = new EventTicketsHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * A full bind with no earlier state: content and listener are both written, even when they are
   * null.
   */
  @Override
  public void bind(final EventTicketsHeaderView object) {
    super.bind(object);
    object.setData(data_EventTicketContent);
    object.setListener(listener_Listener);
  }

  @Override
  public void bind(final EventTicketsHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type leaves nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof EventTicketsHeaderViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHeaderViewModel_ that = (EventTicketsHeaderViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison. If both are null, setData is not called. If only one is null, or
    // equals returns false, the current content is written.
    if ((data_EventTicketContent != null ? !data_EventTicketContent.equals(that.data_EventTicketContent) : that.data_EventTicketContent != null)) {
      object.setData(data_EventTicketContent);
    }
    // The listener is compared only by whether it is null, matching equals, so a change from one
    // non-null listener to another does not call setListener here.
    if (((listener_Listener == null) != (that.listener_Listener == null))) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final EventTicketsHeaderView object, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsHeaderView object, int position) {
    // The caller's bound callback runs first. The view's no-argument setData then runs on every
    // bind, whether or not a callback is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  @Override
  public EventTicketsHeaderViewModel_ onBind(
      OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelBoundListener) {
    // onMutation runs before the field is overwritten, so the base model can check that the change
    // is allowed. Every setter in this class keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHeaderView object) {
    // After the unbound callback, the view's listener is cleared, so the view no longer holds this
    // model's listener once it is unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setListener(null);
  }

  @Override
  public EventTicketsHeaderViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsHeaderView object) {
    // The caller's callback sees the new state before the base class handles it.
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EventTicketsHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  public EventTicketsHeaderViewModel_ data(EventTicketContent data) {
    // Marks the content as assigned before the mutation check and the write.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_EventTicketContent = data;
    return this;
  }

  public EventTicketContent data() {
    return data_EventTicketContent;
  }

  public EventTicketsHeaderViewModel_ listener(EventTicketsHeaderView.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public EventTicketsHeaderView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(long id) {
    // Each id override forwards to the base and returns this as the model type, so chained calls
    // keep the builder type.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ layout(int layoutRes) {
    // Always throws: this model's view comes only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ show() {
    // show, show(boolean) and hide only narrow the return type for chaining. Visibility itself is
    // handled by the base model.
    super.show();
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The default span is the whole row. For example, in a 3-span grid the header takes all 3
    // spans.
    return totalSpanCount;
  }

  @Override
  public EventTicketsHeaderViewModel_ reset() {
    // Clears the four callbacks, the assignment bits and both attributes, then the base state,
    // leaving the model as if it were freshly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_EventTicketContent = null;
    listener_Listener = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsHeaderViewModel_)) return false;
    // Base equality is checked first. Then each callback is compared by presence only, and the
    // content by value.
    if (!super.equals(o)) return false;
    EventTicketsHeaderViewModel_ that = (EventTicketsHeaderViewModel_) o;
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
    if (data_EventTicketContent != null ? !data_EventTicketContent.equals(that.data_EventTicketContent) : that.data_EventTicketContent != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 by presence, so hashCode agrees with equals, which also ignores
    // listener identity. For example, a set bound listener adds 1 to 31 times the running result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_EventTicketContent != null ? data_EventTicketContent.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the content and listener, then appends the base model's string.
    return "EventTicketsHeaderViewModel_{" +
        "data_EventTicketContent=" + data_EventTicketContent +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }
}
