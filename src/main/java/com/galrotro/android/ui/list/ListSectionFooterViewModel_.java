/*
 * Epoxy model that creates a ListSectionFooterView in code and copies its state and listener onto
 * it when bound. The setters store values and call onMutation, bind pushes those values to the
 * view, and handlePostBind runs the bound callback and then calls the view's onChanged. equals and
 * hashCode decide when a diff treats two models as the same content. State is compared by value,
 * while the listener and the four callback fields count only as present or absent. The partial
 * bind follows the same rule, so it rewrites only what equals would see as changed.
 */
package com.galrotro.android.ui.list;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class ListSectionFooterViewModel_ extends EpoxyModel<ListSectionFooterView> implements GeneratedModel<ListSectionFooterView>, ListSectionFooterViewModelBuilder {
  private OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 1 records that listener() was called, and reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Compared with equals() both when diffing and when rebinding, so State needs value equality for
   * unchanged footers to skip updates.
   */
  private ListSectionFooterView.State state_State = null;
  private ListSectionFooterView.Listener listener_Listener = null;


  @Override
  public ListSectionFooterView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated; it fills the parent's width and sizes its
    // height to its content.
    ListSectionFooterView v = new ListSectionFooterView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final ListSectionFooterView object) {
    // Full bind: both values are set unconditionally, including null.
    super.bind(object);
    object.setState(state_State);
    object.setListener(listener_Listener);
  }

  @Override
  @SuppressWarnings({ "unchecked", "unused" })
  public void bind(final ListSectionFooterView object, EpoxyModel previousModel) {
    // With no earlier model of this type to compare against, this falls back to a full bind.
    if (!(previousModel instanceof ListSectionFooterViewModel_)) {
      bind(object);
      return;
    }
    ListSectionFooterViewModel_ that = (ListSectionFooterViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: the new state is pushed only when equals says it differs from the
    // previous model's state.
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      object.setState(state_State);
    }
    // Only a switch between null and non-null triggers setListener. Replacing listener A with
    // listener B leaves the view holding A, which matches how equals ignores listener identity.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final ListSectionFooterView object, int position) {
    // The bound callback runs before onChanged, so it sees the view with its values already set
    // but before the view's own post-bind step.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public ListSectionFooterViewModel_ onBind(OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> listener) {
    // onMutation lets the Epoxy base model check that this model may still be changed before the
    // field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(ListSectionFooterView object) {
    // The base unbind runs first, then the optional callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ListSectionFooterViewModel_ onUnbind(OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ListSectionFooterView object) {
    // The callback fires before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ListSectionFooterViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ListSectionFooterView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ListSectionFooterViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Does nothing for this model; all setup happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListSectionFooterView object,
      final int position) {

  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the footer take a whole row in a grid layout.
    return totalSpanCount;
  }

  public ListSectionFooterViewModel_ state(ListSectionFooterView.State state) {
    // Stores the value only; the view is updated on the next bind.
    onMutation();
    this.state_State = state;
    return this;
  }

  public ListSectionFooterView.State state() {
    return state_State;
  }

  public ListSectionFooterViewModel_ listener(ListSectionFooterView.Listener listener) {
    // The bit is set before onMutation runs, so it stays recorded even if onMutation throws.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public ListSectionFooterView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public ListSectionFooterViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ layout(int layoutRes) {
    // Layout resources cannot apply because buildView creates the view in code; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListSectionFooterViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // A constant: every instance of this model reports view type 0.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ListSectionFooterViewModel_ reset() {
    // Returns the model to its initial state by clearing every callback, the attribute bits, the
    // state and the listener before the base fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    state_State = null;
    listener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "checkstyle:MethodLength" })
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListSectionFooterViewModel_)) return false;
    // Base-class fields must match before this class's own fields are compared.
    if (!super.equals(o)) return false;
    ListSectionFooterViewModel_ that = (ListSectionFooterViewModel_) o;
    // The four callbacks and the listener are compared only by presence. Two models that differ
    // only in which lambda they hold are therefore equal, and the diff will not rebind them.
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
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0, matching equals, so equal models get equal hashes. Example: if
    // only the bound callback is set, this step gives 31 * base + 1, and the next three steps each
    // multiply by 31 and add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // State is the only field hashed by value, in line with the equals check on it.
    result = 31 * result + (state_State != null ? state_State.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the state and listener, then appends the base model's own description.
    return "ListSectionFooterViewModel_{"
        + "state_State=" + state_State
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }
}
