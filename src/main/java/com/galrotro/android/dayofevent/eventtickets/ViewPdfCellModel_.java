/*
 * Describes a full-width list row that shows a ViewPdfCell for one EventTicketGroup, with a click
 * callback, for an Epoxy-driven list. Each builder setter calls onMutation before changing its
 * field, and the two property setters also mark a bit in assignedAttributes. Binding copies the
 * ticket group and callback onto the view. When Epoxy passes the model this row had before, only
 * values that differ are pushed. equals and hashCode compare the ticket group by value, but
 * compare callbacks and listeners only by whether they are null, and this decides which
 * differences count.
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

public class ViewPdfCellModel_ extends EpoxyModel<ViewPdfCell> implements GeneratedModel<ViewPdfCell>, ViewPdfCellModelBuilder {
  private OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> onModelBoundListener;

  private OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ViewPdfCellModel_, ViewPdfCell> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ViewPdfCellModel_, ViewPdfCell> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that ticketGroup was set and bit 1 that onClick was set; reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private EventTicketGroup ticketGroup;

  private Function1<? super EventTicketGroup, Unit> onClick;

  @Override
  public ViewPdfCell buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, with width MATCH_PARENT and height
    // WRAP_CONTENT, so the row fills the list's width and is as tall as its content.
    ViewPdfCell cell = new ViewPdfCell(parent.getContext());
    cell.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return cell;
  }

  /**
   * A full bind pushes both properties whether or not they changed.
   */
  public void bind(final ViewPdfCell object) {
    super.bind(object);
    object.setTicketGroup(ticketGroup);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(final ViewPdfCell object, EpoxyModel previousModel) {
    // instanceof is false for null too, so a missing or foreign previous model falls back to a
    // full bind.
    if (!(previousModel instanceof ViewPdfCellModel_)) {
      bind(object);
      return;
    }
    ViewPdfCellModel_ that = (ViewPdfCellModel_) previousModel;
    super.bind(object);
    // Null-safe value check: if both groups are null, nothing is set; if the previous model held
    // an equal group, the setter is skipped.
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    // Click callbacks are compared only by presence, not by identity
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  /**
   * No work is done before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewPdfCell object,
      final int position) {
  }

  @Override
  public void handlePostBind(final ViewPdfCell object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // onChanged runs once per bind, after the bound listener and after every setter from bind has
    // run.
    object.onChanged();
  }

  public ViewPdfCellModel_ onBind(
      OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    // onMutation comes before each assignment so Epoxy can reject edits to a model that is already
    // in use.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewPdfCell object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public ViewPdfCellModel_ onUnbind(
      OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewPdfCell object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ViewPdfCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewPdfCell object) {
    // The listener gets the percentages and pixel sizes in the same order they arrive, then the
    // base class handles them.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ViewPdfCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public ViewPdfCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // Marks bit 0 before the mutation check and the assignment.
    assignedAttributes.set(0);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  public ViewPdfCellModel_ onClick(Function1<? super EventTicketGroup, Unit> onClick) {
    // Marks bit 1 in the same way for the callback.
    assignedAttributes.set(1);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClick() {
    return onClick;
  }

  @Override
  public ViewPdfCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ViewPdfCellModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ViewPdfCellModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span: in a 3-span grid this returns 3, regardless of position or
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for a view built in code, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ViewPdfCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ViewPdfCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ViewPdfCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ViewPdfCellModel_ reset() {
    // Listeners, assignment bits and properties are cleared first, then the base reset runs.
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
    if (o == this) return true;
    if (!(o instanceof ViewPdfCellModel_)) return false;
    if (!super.equals(o)) return false;
    ViewPdfCellModel_ that = (ViewPdfCellModel_) o;
    // Listeners count only by presence: two models holding different listener instances are equal
    // as long as both have one.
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
    // Only the ticket group is compared by value, so a changed group makes the models unequal.
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    // Swapping one click lambda for another leaves the models equal.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback add 1 when present and 0 when absent, and the
    // ticket group adds its own hash, so equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (onClick == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket group appears in the text, followed by the base class's description.
    return "ViewPdfCellModel_{"
        + "ticketGroup_EventTicketGroup=" + ticketGroup
        + "}"
        + super.toString();
  }
}
