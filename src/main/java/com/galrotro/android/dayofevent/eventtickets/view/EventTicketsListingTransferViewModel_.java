/*
 * Epoxy model that creates an EventTicketsListingTransferView in code and feeds it four
 * attributes: a ListingTransferData, an onlyItem flag, a listener and a ListingTransferViewState.
 * Callers set these through chained setters, and each setter calls onMutation before it stores its
 * value. Epoxy then calls buildView, then one of the bind methods, then handlePostBind, which runs
 * the bound callback and then calls the view's onChanged. equals and hashCode compare data and
 * state by value but compare listeners only by whether they are set. A rebind against an older
 * model of this class uses the same rules to decide which setters to call again.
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
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData;

import java.util.BitSet;

/**
 * Data binding model for {@link EventTicketsListingTransferView}
 */
public class EventTicketsListingTransferViewModel_ extends EpoxyModel<EventTicketsListingTransferView> implements GeneratedModel<EventTicketsListingTransferView>, EventTicketsListingTransferViewModelBuilder {
  private OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The data, listener and state setters mark bits 0, 2 and 3 when they are called. The onlyItem
   * setter marks no bit, and reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private ListingTransferData data_ListingTransferData;
  /**
   * Defaults to false, so a model that never calls onlyItem binds false, and reset puts this value
   * back.
   */
  private boolean onlyItem_Boolean = false;
  private EventTicketsListingTransferView.Listener listener_Listener;
  private ListingTransferViewState state_ListingTransferViewState;

  @Override
  public EventTicketsListingTransferView buildView(ViewGroup parent) {
    EventTicketsListingTransferView view = new EventTicketsListingTransferView(parent.getContext());
    // The view fills the parent's width and wraps its content height. MarginLayoutParams lets
    // margins be set on the view later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final EventTicketsListingTransferView object) {
    // super.bind runs first, then the four setters in a fixed order, so the view always receives
    // its state last.
    super.bind(object);
    object.setData(data_ListingTransferData);
    object.setOnlyItem(onlyItem_Boolean);
    object.setListener(listener_Listener);
    object.setState(state_ListingTransferViewState);
  }

  @Override
  @SuppressWarnings({ "unchecked", "EqualsReplaceableByObjectsCall" })
  public void bind(final EventTicketsListingTransferView object, EpoxyModel previousModel) {
    // If the previous model is null or another model class, there is nothing to diff against, so a
    // full bind pushes every attribute.
    if (!(previousModel instanceof EventTicketsListingTransferViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsListingTransferViewModel_ that = (EventTicketsListingTransferViewModel_) previousModel;
    super.bind(object);
    // Null-safe equality: if both values are null nothing is pushed, if the old value was null and
    // the new one is not the new value is pushed, and otherwise equals decides.
    if ((data_ListingTransferData != null ? !data_ListingTransferData.equals(that.data_ListingTransferData) : that.data_ListingTransferData != null)) {
      object.setData(data_ListingTransferData);
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    // The listener is pushed only when it goes from set to unset or back, matching equals.
    // Replacing one non-null listener with another non-null listener leaves the view's current
    // listener in place.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if ((state_ListingTransferViewState != null ? !state_ListingTransferViewState.equals(that.state_ListingTransferViewState) : that.state_ListingTransferViewState != null)) {
      object.setState(state_ListingTransferViewState);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsListingTransferView object, int position) {
    // The bound callback receives this model, the view and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // onChanged runs once per bind, after every setter call from bind and after the bound
    // callback, so the view sees the complete set of attributes.
    object.onChanged();
  }

  @Override
  public EventTicketsListingTransferViewModel_ onBind(
      OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener) {
    // onMutation runs before the field changes, so the Epoxy base model can check that this model
    // is still allowed to change. Each of the other setters below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsListingTransferView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

  }

  @Override
  public EventTicketsListingTransferViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsListingTransferView object,
      final int position) {

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsListingTransferView object) {
    // The registered callback sees the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsListingTransferViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsListingTransferView object) {
    // The callback receives the visible fractions first, then the visible sizes in pixels, in the
    // same order the base method takes them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsListingTransferViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ data(ListingTransferData data) {
    // Bit 0 is marked before onMutation runs, and the value is stored after it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ListingTransferData = data;
    return this;
  }

  public ListingTransferData data() {
    return data_ListingTransferData;
  }

  @Override
  public EventTicketsListingTransferViewModel_ onlyItem(boolean onlyItem) {
    // Unlike the other attribute setters, this one marks no bit in the BitSet.
    onMutation();
    this.onlyItem_Boolean = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem_Boolean;
  }

  @Override
  public EventTicketsListingTransferViewModel_ listener(EventTicketsListingTransferView.Listener listener) {
    // Marks bit 2; rebinds and equals only look at whether this listener is null.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public EventTicketsListingTransferView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public EventTicketsListingTransferViewModel_ state(ListingTransferViewState state) {
    // Marks bit 3; a rebind pushes the state only when it is not equal to the previous model's
    // state.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.state_ListingTransferViewState = state;
    return this;
  }

  public ListingTransferViewState state() {
    return state_ListingTransferViewState;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(long id) {
    // Each id overload hands off to the base model and returns this class's type, so chained calls
    // keep access to data, state and the other setters.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ layout(int layoutRes) {
    // The view is always built by buildView, so a layout resource has no use here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic "
        + "views.");
  }

  @Override
  public EventTicketsListingTransferViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full row. For example, in a grid of 3 spans it returns 3,
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public EventTicketsListingTransferViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0.
    return 0;
  }

  @Override
  public EventTicketsListingTransferViewModel_ reset() {
    // Clears the callbacks, the BitSet and all attributes back to their defaults before the base
    // model resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ListingTransferData = null;
    onlyItem_Boolean = false;
    listener_Listener = null;
    state_ListingTransferViewState = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsListingTransferViewModel_)) {
      return false;
    }
    // Base model fields are checked first. Only then are this model's callbacks and attributes
    // compared.
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsListingTransferViewModel_ that = (EventTicketsListingTransferViewModel_) o;
    // The four callbacks count as equal when both are set or both are null, so two different
    // lambdas do not make the models differ.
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
    if ((data_ListingTransferData != null ? !data_ListingTransferData.equals(that.data_ListingTransferData) : that.data_ListingTransferData != null)) {
      return false;
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if ((state_ListingTransferViewState != null ? !state_ListingTransferViewState.equals(that.state_ListingTransferViewState) : that.state_ListingTransferViewState != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0, matching equals. For example, with base hash h and only the bound
    // callback set, the first step gives 31*h + 1 and the next three steps each multiply by 31 and
    // add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Data and state use their own hashCode, with null counting as 0.
    result = 31 * result + (data_ListingTransferData != null ? data_ListingTransferData.hashCode() : 0);
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (state_ListingTransferViewState != null ? state_ListingTransferViewState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four attributes but not the callbacks, then appends the base model's text.
    return "EventTicketsListingTransferViewModel_{"
        + "data_ListingTransferData=" + data_ListingTransferData
        + ", onlyItem_Boolean=" + onlyItem_Boolean
        + ", listener_Listener=" + listener_Listener
        + ", state_ListingTransferViewState=" + state_ListingTransferViewState
        + "}"
        + super.toString();
  }
}
