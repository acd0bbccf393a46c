/*
 * Builds and binds a TransferInitiationEventView as one row of an Epoxy list, with one Event as
 * its only data attribute. Callers set up an instance through the chained setters. Epoxy then
 * calls buildView to create the view in code, bind to push the Event into it, and handlePostBind
 * to run the bound listener and then setData on the view. The four optional lifecycle listeners
 * and the Event make up the model's state. equals and hashCode use that state, so a diff can tell
 * whether the row must be bound again. Each row fills the full grid width.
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
import com.galrotro.domain.common.model.event.Event;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class TransferInitiationEventViewModel_ extends EpoxyModel<TransferInitiationEventView> implements GeneratedModel<TransferInitiationEventView>, TransferInitiationEventViewModelBuilder {
  /**
   * Each listener field starts null and is set only through its matching chained setter; reset
   * sets all four back to null.
   */
  private OnModelBoundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that event(Event) has been called, even with a null argument; reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  /**
   * The single value passed to the view; null is allowed and is passed through as is on bind.
   */
  private Event event;

  /**
   * Creates the view in code rather than from a layout resource, which is why getDefaultLayout and
   * layout(int) throw; the layout params make it fill the parent's width and wrap its height to
   * the content.
   */
  @Override
  public TransferInitiationEventView buildView(ViewGroup parent) {
    final TransferInitiationEventView view = new TransferInitiationEventView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(TransferInitiationEventView object) {
    super.bind(object);
    object.setEvent(event);
  }

  /**
   * Partial rebind used when this model replaces an earlier one. If the previous model is of
   * another class, it falls back to a full bind; otherwise setEvent is called only when the two
   * events differ, compared null-safely with equals. For example, an old and a new model that both
   * hold null skip setEvent, while null replaced by an Event calls it.
   */
  @Override
  public void bind(TransferInitiationEventView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TransferInitiationEventViewModel_)) {
      bind(object);
      return;
    }
    TransferInitiationEventViewModel_ that = (TransferInitiationEventViewModel_) previousModel;
    // super.bind still runs on the partial path, so the base-class binding matches the full path.
    super.bind(object);
    if ((event != null ? !event.equals(that.event) : that.event != null)) {
      object.setEvent(event);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferInitiationEventView object, final int position) {
  }

  /**
   * Runs after bind, so setData sees the Event already set; the bound listener fires first, with
   * the adapter position, and setData comes after it.
   */
  @Override
  public void handlePostBind(final TransferInitiationEventView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  /**
   * onMutation runs before the field is written so the base class can check the change, and the
   * method returns this for chaining; the other listener setters and event(Event) follow the same
   * pattern.
   */
  public TransferInitiationEventViewModel_ onBind(
      OnModelBoundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbind listener is called only after the base class has finished its own unbind work.
   */
  @Override
  public void unbind(TransferInitiationEventView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TransferInitiationEventViewModel_ onUnbind(
      OnModelUnboundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, the listener here is told first, and the base class handles the visibility
   * state afterwards.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final TransferInitiationEventView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TransferInitiationEventViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransferInitiationEventView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TransferInitiationEventViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets bit 0 of assignedAttributes before the value is stored, so the bit is set even when the
   * argument is null.
   */
  @Override
  public TransferInitiationEventViewModel_ event(Event event) {
    assignedAttributes.set(0);
    onMutation();
    this.event = event;
    return this;
  }

  public Event event() {
    return this.event;
  }

  /**
   * Each id overload delegates to the base class and returns this as the concrete model type, so a
   * chain can go on to event and the listener setters.
   */
  @Override
  public TransferInitiationEventViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(CharSequence s1, CharSequence... s2) {
    super.id(s1, s2);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(CharSequence s, long id) {
    super.id(s, id);
    return this;
  }

  /**
   * Always throws, because this model has no layout resource; the view comes only from buildView.
   */
  @Override
  public TransferInitiationEventViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferInitiationEventViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public TransferInitiationEventViewModel_ show() {
    super.show();
    return this;
  }

  public TransferInitiationEventViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returning true asks Epoxy to save and restore this row's view state.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Clears every field this class adds, the attribute bit included, then lets the base class reset
   * its own state; the model can then be configured again.
   */
  @Override
  public TransferInitiationEventViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    event = null;
    super.reset();
    return this;
  }

  /**
   * After the base-class check, listeners are compared only by whether each one is null, not by
   * identity. So two models with different non-null bound listeners and equal events are equal.
   * The event is compared null-safely with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferInitiationEventViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferInitiationEventViewModel_ that = (TransferInitiationEventViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (event != null ? !event.equals(that.event) : that.event != null) return false;
    return true;
  }

  /**
   * Mirrors equals, with each listener adding 1 if set and 0 if not. With base hash h, only a
   * bound listener set and a null event, the first step gives 31h + 1, and each of the four later
   * steps multiplies by 31 and adds 0, ending at (31h + 1) * 31^4.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (event != null ? event.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferInitiationEventViewModel_{" +
        "event_Event=" + event +
        "}" + super.toString();
  }

  /**
   * Takes every span of the grid, so with a totalSpanCount of 3 the row gets all 3 columns,
   * whatever its position or the item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
