/*
 * Describes one full-width carousel cell as a builder-style model. Setters store a ticket, its
 * group, a display mode, colors, text cell data, a brightness flag and two click callbacks, and
 * bind copies them onto a TicketsCarouselItemView built in code. When a previous model of the same
 * class is supplied, only values that differ are pushed, and callbacks are compared only by
 * whether they are null. After binding, handlePostBind fires the optional bound listener and then
 * calls the view's onChanged, so the view reacts once it holds every value. equals and hashCode
 * compare the same values, reducing callbacks and lifecycle listeners to null or not.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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
import kotlin.jvm.functions.Function1;

public class TicketsCarouselItemViewModel_ extends EpoxyModel<TicketsCarouselItemView> implements GeneratedModel<TicketsCarouselItemView>, TicketsCarouselItemViewModelBuilder {
  /**
   * Optional lifecycle listeners installed through onBind, onUnbind and the two onVisibility
   * builder methods; equals and hashCode only look at whether each one is null.
   */
  private OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute setter, set before the value is stored and cleared by reset; indices are
   * textCellData 0, ticket 1, ticketGroup 2, displayMode 3, colors 4, ticketClickListener 6 and
   * infoClickListener 7.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  @Nullable
  private List<CarouselCellTextView.Model> textCellData;

  @Nullable
  private EventTicket ticket;

  @Nullable
  private EventTicketGroup ticketGroup;

  @Nullable
  private EventTicketGroup.DisplayMode displayMode;

  @Nullable
  private Colors colors;

  /**
   * Primitive, so it starts as false, and reset restores false rather than null.
   */
  private boolean brightnessModeEnabled;

  /**
   * Kotlin callbacks that receive the tapped ticket or the group whose info was tapped; Unit is
   * Kotlin's no-value return type.
   */
  @Nullable
  private Function1<? super EventTicket, Unit> ticketClickListener;

  @Nullable
  private Function1<? super EventTicketGroup, Unit> infoClickListener;

  /**
   * Nothing needs preparing on the holder before this view is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketsCarouselItemView object, final int position) {
  }

  @Override
  public TicketsCarouselItemView buildView(ViewGroup parent) {
    // The view is constructed from the parent's context instead of being inflated, which is why
    // both layout methods below throw.
    TicketsCarouselItemView v = new TicketsCarouselItemView(parent.getContext());
    // MATCH_PARENT in both directions makes the cell fill whatever space its parent gives it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void bind(final TicketsCarouselItemView object) {
    super.bind(object);
    // All eight values are pushed unconditionally, nulls included, so a recycled view cannot keep
    // values left over from another model.
    object.setInfoClickListener(infoClickListener);
    object.setBrightnessModeEnabled(brightnessModeEnabled);
    object.setDisplayMode(displayMode);
    object.setTicketGroup(ticketGroup);
    object.setTicketClickListener(ticketClickListener);
    object.setColors(colors);
    object.setTicket(ticket);
    object.setTextCellData(textCellData);
  }

  @Override
  public void bind(final TicketsCarouselItemView object, EpoxyModel previousModel) {
    // A previous model of another class, or null, offers nothing to compare against, so a full
    // bind is done instead.
    if (!(previousModel instanceof TicketsCarouselItemViewModel_)) {
      bind(object);
      return;
    }
    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) previousModel;
    super.bind(object);

    // Callbacks are compared only by null-ness: if both models hold a non-null callback, the view
    // keeps the one it already has, even when this model's lambda is a different instance.
    if ((infoClickListener == null) != (that.infoClickListener == null)) {
      object.setInfoClickListener(infoClickListener);
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      object.setBrightnessModeEnabled(brightnessModeEnabled);
    }
    // Null-safe comparison: the setter runs when exactly one side is null, or both are non-null
    // and unequal; with null before and null now, nothing is pushed.
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      object.setDisplayMode(displayMode);
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    if ((ticketClickListener == null) != (that.ticketClickListener == null)) {
      object.setTicketClickListener(ticketClickListener);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      object.setTicket(ticket);
    }
    // List.equals compares elements in order, so a new list holding equal elements in the same
    // order skips the setter.
    if (textCellData != null ? !textCellData.equals(that.textCellData) : that.textCellData != null) {
      object.setTextCellData(textCellData);
    }
  }

  @Override
  public void handlePostBind(final TicketsCarouselItemView object, int position) {
    // Runs after bind, so the listener sees a view that already holds this model's values.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged comes last, after every setter and the listener, so the view updates once with the
    // complete set of values.
    object.onChanged();
  }

  @Override
  public TicketsCarouselItemViewModel_ onBind(
      OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    // onMutation lets EpoxyModel check the change before the field is replaced; each builder
    // method below keeps this order of onMutation first, assignment second, then returns this for
    // chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketsCarouselItemView object) {
    super.unbind(object);
    // The unbound listener is called after the base class has finished its own unbinding.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TicketsCarouselItemViewModel_ onUnbind(
      OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TicketsCarouselItemView object) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketsCarouselItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketsCarouselItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Same order as above: the listener gets the visible percentages and pixel sizes before the
      // base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketsCarouselItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ textCellData(
      @Nullable List<CarouselCellTextView.Model> textCellData) {
    // The bit is set before onMutation, so it stays recorded even if onMutation throws.
    this.assignedAttributes.set(0);
    onMutation();
    this.textCellData = textCellData;
    return this;
  }

  @Nullable
  public List<CarouselCellTextView.Model> textCellData() {
    // Returns the stored reference itself, so changes made to the list through it also reach what
    // bind passes to the view.
    return textCellData;
  }

  @Override
  public TicketsCarouselItemViewModel_ ticket(@Nullable EventTicket ticket) {
    this.assignedAttributes.set(1);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  @Nullable
  public EventTicket ticket() {
    return ticket;
  }

  @Override
  public TicketsCarouselItemViewModel_ ticketGroup(@Nullable EventTicketGroup ticketGroup) {
    this.assignedAttributes.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  @Nullable
  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public TicketsCarouselItemViewModel_ displayMode(
      @Nullable EventTicketGroup.DisplayMode displayMode) {
    this.assignedAttributes.set(3);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  @Nullable
  public EventTicketGroup.DisplayMode displayMode() {
    return displayMode;
  }

  @Override
  public TicketsCarouselItemViewModel_ colors(@Nullable Colors colors) {
    this.assignedAttributes.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  @Nullable
  public Colors colors() {
    return colors;
  }

  @Override
  public TicketsCarouselItemViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled = brightnessModeEnabled;
    return this;
  }

  public boolean brightnessModeEnabled() {
    return brightnessModeEnabled;
  }

  @Override
  public TicketsCarouselItemViewModel_ ticketClickListener(
      @Nullable Function1<? super EventTicket, Unit> ticketClickListener) {
    this.assignedAttributes.set(6);
    onMutation();
    this.ticketClickListener = ticketClickListener;
    return this;
  }

  @Nullable
  public Function1<? super EventTicket, Unit> ticketClickListener() {
    return ticketClickListener;
  }

  @Override
  public TicketsCarouselItemViewModel_ infoClickListener(
      @Nullable Function1<? super EventTicketGroup, Unit> infoClickListener) {
    this.assignedAttributes.set(7);
    onMutation();
    this.infoClickListener = infoClickListener;
    return this;
  }

  @Nullable
  public Function1<? super EventTicketGroup, Unit> infoClickListener() {
    return infoClickListener;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(long id) {
    // Each id overload hands the key to EpoxyModel and returns this, so chained calls keep this
    // class's type and its setters.
    super.id(id);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ layout(@LayoutRes int layoutRes) {
    // Any layout resource is refused because the view only ever comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketsCarouselItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout is refused for the same reason; buildView supplies the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketsCarouselItemViewModel_ reset() {
    // Listeners, assignment bits and every value go back to their defaults before the base class
    // resets its own state, so the instance can be filled again from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes.clear();
    this.textCellData = null;
    this.ticket = null;
    this.ticketGroup = null;
    this.displayMode = null;
    this.colors = null;
    this.brightnessModeEnabled = false;
    this.ticketClickListener = null;
    this.infoClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketsCarouselItemViewModel_)) return false;
    // Base model state is compared first; the remaining checks mirror the values bind pushes, plus
    // the four lifecycle listeners by null-ness.
    if (!super.equals(o)) return false;

    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) o;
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
    if (textCellData != null ? !textCellData.equals(that.textCellData) : that.textCellData != null) {
      return false;
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      return false;
    }
    if ((ticketClickListener == null) != (that.ticketClickListener == null)) {
      return false;
    }
    if ((infoClickListener == null) != (that.infoClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field's part; listeners and callbacks add only
    // 1 or 0, matching equals, which ignores their identity. For example, a base hash of 7 with
    // only the bound listener set gives 31*7+1 = 218 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (textCellData != null ? textCellData.hashCode() : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled ? 1 : 0);
    result = 31 * result + (ticketClickListener != null ? 1 : 0);
    result = 31 * result + (infoClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks and lifecycle listeners are left out; only the data values and the base
    // description are printed.
    return "TicketsCarouselItemViewModel_{"
        + "textCellData_List=" + textCellData
        + ", ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", displayMode_DisplayMode=" + displayMode
        + ", colors_Colors=" + colors
        + ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always fills a whole grid row: with 3 spans per row this returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same constant view type, so views built by buildView can be
    // recycled between any two instances of this model.
    return 0;
  }
}
