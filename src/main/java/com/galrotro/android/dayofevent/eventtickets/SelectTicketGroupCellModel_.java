/*
 * Describes one full-width SelectTicketGroupCell row in an Epoxy list. The view is built in code,
 * and the model holds an EventTicketGroup and a click callback that bind pushes onto the view.
 * Each setter stores its value, flags it in a bit set, runs Epoxy's mutation check and returns the
 * model for chaining. When Epoxy rebinds a view with an older model of this class, bind calls only
 * the setters whose values differ, and handlePostBind then calls the view's onChanged. Equality
 * and hashing use the ticket group's value but only the presence of the listeners and the click
 * callback.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public class SelectTicketGroupCellModel_ extends EpoxyModel<SelectTicketGroupCell> implements GeneratedModel<SelectTicketGroupCell>, SelectTicketGroupCellModelBuilder {
  private OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelBoundListener;
  private OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelVisibilityChangedListener;
  /**
   * Bit 0 is set by ticketGroup(...) and bit 1 by onClick(...); reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private EventTicketGroup ticketGroup;
  private Function1<? super EventTicketGroup, Unit> onClick;

  @Override
  public SelectTicketGroupCell buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why layout(int) and
    // getDefaultLayout throw.
    SelectTicketGroupCell view =     new SelectTicketGroupCell(parent.getContext());
    // Width fills the parent and height wraps the content, so each cell spans the list's width.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SelectTicketGroupCell object) {
    super.bind(object);
    object.setTicketGroup(ticketGroup);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(final SelectTicketGroupCell object, EpoxyModel previousModel) {
    // Without an older model of this class there is nothing to compare, so every field is applied
    // through the full bind.
    if (!(previousModel instanceof SelectTicketGroupCellModel_)) {
      bind(object);
      return;
    }
    SelectTicketGroupCellModel_ that = (SelectTicketGroupCellModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: setTicketGroup runs when exactly one side is null or equals reports a
    // difference; two nulls or equal groups skip it.
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    // The callback is set again only when one model has a callback and the other has none, the
    // same presence-only test that equals uses.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketGroupCell object,
      final int position) {

  }

  @Override
  public void handlePostBind(final SelectTicketGroupCell object, int position) {
    // The optional bound listener runs after every field has been bound and before the view's
    // onChanged hook.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public SelectTicketGroupCellModel_ onBind(
      OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    // onMutation is Epoxy's check against editing a model after it has been handed to the adapter,
    // so it runs before the new value is stored.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SelectTicketGroupCell object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectTicketGroupCellModel_ onUnbind(
      OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SelectTicketGroupCell object) {
    // The listener sees the new visibility state before the base class handles it;
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener
          .onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectTicketGroupCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SelectTicketGroupCell object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectTicketGroupCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // The flag is set even when the argument is null, so the bit records that the setter was
    // called, not that a value is present.
    assignedAttributes.set(0);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public SelectTicketGroupCellModel_ onClick(
      Function1<? super EventTicketGroup, Unit> onClick) {
    assignedAttributes.set(1);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClick() {
    return onClick;
  }

  @Override
  public SelectTicketGroupCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ layout(int layoutRes) {
    // Programmatic views have no layout resource, so any call fails with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectTicketGroupCellModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SelectTicketGroupCellModel_ reset() {
    // Every listener, attribute and flag is cleared before the base model resets its own fields.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    ticketGroup = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SelectTicketGroupCellModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectTicketGroupCellModel_ that = (SelectTicketGroupCellModel_) o;
    // Listeners compare by presence only, so two models that each hold a different non-null
    // listener still count as equal here.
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
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 0 or 1 for presence. For example, with a base hash of 0
    // and only the ticket group (hash h) and onClick set, the four listener steps stay 0, the
    // ticket group step gives h, and the last step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket group is printed, followed by the base model's own string; listeners and the
    // click callback are left out.
    return "SelectTicketGroupCellModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the cell take a whole grid row, for example all 3
    // columns when the grid has 3 spans.
    return totalSpanCount;
  }
}
