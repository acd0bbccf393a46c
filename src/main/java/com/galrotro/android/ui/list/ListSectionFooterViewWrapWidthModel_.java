/*
 * An Epoxy model for a footer view built in code. The view gets wrap-content width and
 * match-parent height, and the model spans every column of a grid. Binding pushes the state and
 * listener onto the view, then calls the optional bound listener and the view's onChanged(). When
 * the previous model has this same type, only attributes that differ are set again. Equality,
 * hashing and partial binding compare state with equals, but compare the listener fields only by
 * whether each is null.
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

public class ListSectionFooterViewWrapWidthModel_ extends EpoxyModel<ListSectionFooterViewWrapWidth> implements GeneratedModel<ListSectionFooterViewWrapWidth>, ListSectionFooterViewWrapWidthModelBuilder {
  private OnModelBoundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were set through the builder: listener(...) sets bit 1, and reset()
   * clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ListSectionFooterView.State state;
  private ListSectionFooterView.Listener listener;

  /**
   * You may also want to override the {@link #bind(Object)} method in order to save a
   * reference to the view that this model is attached to. One use for this is so that you can use
   * this view to calculate how much {@link #spanSize(int, int, int)} the model should take up.
   */
  @Override
  public ListSectionFooterViewWrapWidth buildView(ViewGroup parent) {
    // The view is built here and never inflated, which is why layout(int) and getDefaultLayout()
    // both throw.
    ListSectionFooterViewWrapWidth v = new ListSectionFooterViewWrapWidth(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void bind(final ListSectionFooterViewWrapWidth object) {
    // Each value is set without comparison, because a full bind has no earlier values to diff
    // against.
    super.bind(object);
    object.setState(state);
    object.setListener(listener);
  }

  /**
   * Bind subsets of this model instead of the full model when possible
   */
  @Override
  public void bind(final ListSectionFooterViewWrapWidth object, EpoxyModel previousModel) {
    // A missing previous model, or one of another type, falls back to a full bind, since its
    // fields cannot be read as this model's fields.
    if (!(previousModel instanceof ListSectionFooterViewWrapWidthModel_)) {
      bind(object);
      return;
    }
    ListSectionFooterViewWrapWidthModel_ that = (ListSectionFooterViewWrapWidthModel_) previousModel;
    super.bind(object);
    // The null-safe comparison treats two null states as equal and skips setState; going from null
    // to a state, or between unequal states, calls it.
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      object.setState(state);
    }
    // Only a switch between null and non-null calls setListener, matching the way equals compares
    // listeners.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  /**
   * Called after the model is bound after {@link #bind(Object)} has been called.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final ListSectionFooterViewWrapWidth object, int position) {
    // The bound listener runs before onChanged(), so it sees the view with every attribute set but
    // not yet refreshed.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs once after all setters have been applied, so the view can react to the full set of
    // values together.
    object.onChanged();
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onBind(
      OnModelBoundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    // Each setter calls onMutation() before storing its value, so the base model can check changes
    // made after it was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Called when the model is about to be unbound.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void unbind(ListSectionFooterViewWrapWidth object) {
    // The base unbind runs first, then the unbound listener, the reverse of the order
    // handlePostBind uses.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onUnbind(
      OnModelUnboundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityStateChanged(int visibilityState, final ListSectionFooterViewWrapWidth object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ListSectionFooterViewWrapWidth object) {
    // Forwards the visible fraction and pixel size of the view; the base implementation runs
    // afterwards.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ state(ListSectionFooterView.State state) {
    onMutation();
    this.state = state;
    return this;
  }

  public ListSectionFooterView.State state() {
    return state;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ listener(ListSectionFooterView.Listener listener) {
    // The bit is set before onMutation(), so it is recorded even if that check fails.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public ListSectionFooterView.Listener listener() {
    return listener;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(long id) {
    // Each id overload forwards to the base class and returns this model's own type, so chained
    // builder calls keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ layout(int layoutRes) {
    // There is no layout resource, because buildView constructs the view.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the footer fill a whole row in a grid; with 3 columns it
    // always takes 3.
    return totalSpanCount;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ reset() {
    // All listeners, assignment bits and attributes go back to null or empty before the base
    // reset, so the model can be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    state = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListSectionFooterViewWrapWidthModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListSectionFooterViewWrapWidthModel_ that = (ListSectionFooterViewWrapWidthModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null listeners
    // still count as equal.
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
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener fields add 1 or 0, in line with the presence-only equality; with everything null
    // and a base hash h, the result is h multiplied by 31 six times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints state and listener through their own toString, then appends the base model's text.
    return "ListSectionFooterViewWrapWidthModel_{" +
        "state_State=" + state +
        ", listener_Listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned because no layout id exists to serve as the view type.
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListSectionFooterViewWrapWidth object, final int position) {
  }
}
