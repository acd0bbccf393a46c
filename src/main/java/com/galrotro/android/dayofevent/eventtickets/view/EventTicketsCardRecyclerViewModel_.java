/*
 * Epoxy model that builds an EventTicketsCardRecyclerView in code and pushes three values into it:
 * a list of child models, a ViewTheme and a text string. The chainable setters store each value
 * after calling onMutation and return this. The bind overload taking no previous model copies
 * every value to the view, while the diffing overload copies only the values that differ from the
 * previous model. After either bind, handlePostBind runs the optional bound listener and then
 * calls onChanged on the view. equals and hashCode compare the three values but only whether each
 * listener is present, so replacing one non-null listener with another does not count as a change.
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
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCardRecyclerViewModel_ extends EpoxyModel<EventTicketsCardRecyclerView>
    implements GeneratedModel<EventTicketsCardRecyclerView>, EventTicketsCardRecyclerViewModelBuilder {
  /**
   * Each of the four listeners is optional; null means the matching callback is skipped, and reset
   * sets them all back to null.
   */
  private OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelBoundListener;
  private OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelVisibilityChangedListener;

  /**
   * Holds one bit per assigned attribute: models sets bit 0 and viewTheme sets bit 1, while text
   * sets none.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private List<? extends EpoxyModel<?>> models_List = null;

  private ViewTheme viewTheme_ViewTheme = null;

  private String text_String = (String) null;

  /**
   * No layout resource is involved: the view is built here with full parent width and wrapped
   * height, which is why layout and getDefaultLayout throw instead.
   */
  @Override
  public EventTicketsCardRecyclerView buildView(ViewGroup parent) {
    EventTicketsCardRecyclerView v = new EventTicketsCardRecyclerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Writes every value, nulls included, so a recycled view never keeps models, theme or text left
   * over from an earlier model.
   */
  @Override
  public void bind(EventTicketsCardRecyclerView object) {
    super.bind(object);
    object.setModels(models_List);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setText(text_String);
  }

  /**
   * If the previous model is another class, there is nothing to diff against, so it falls back to
   * a full bind; otherwise each value goes through a null-safe equality check.
   */
  @Override
  public void bind(final EventTicketsCardRecyclerView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsCardRecyclerViewModel_)) {
      bind(object);
      return;
    }

    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) previousModel;
    super.bind(object);

    // For example, if only text changed from "A" to "B", just setText runs and the models list is
    // not reset on the view.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) {
      object.setText(text_String);
    }
  }

  /**
   * The bound listener runs before onChanged, so it sees the view after the setters but before the
   * view reacts to them.
   */
  @Override
  public void handlePostBind(final EventTicketsCardRecyclerView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onBind(
      OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    // onMutation runs before the assignment so the Epoxy base class can check that this model may
    // still be changed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsCardRecyclerView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsCardRecyclerView object) {
    // The listener is notified first, then the base class gets the same state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsCardRecyclerView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // Marks the models attribute as assigned before storing the list.
    assignedAttributes.set(0);
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Returns the stored reference as is; null until models is called or after reset.
   */
  public List<? extends EpoxyModel<?>> models() {
    return this.models_List;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes.set(1);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return this.viewTheme_ViewTheme;
  }

  /**
   * Unlike models and viewTheme, setting text leaves no bit in assignedAttributes.
   */
  @Override
  public EventTicketsCardRecyclerViewModel_ text(String text) {
    onMutation();
    this.text_String = text;
    return this;
  }

  public String text() {
    return this.text_String;
  }

  /**
   * The id overloads only delegate to the base class and narrow the return type so chained calls
   * keep this model's setters.
   */
  @Override
  public EventTicketsCardRecyclerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ layout(int layoutRes) {
    // Any layout id is rejected, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid; with 4 total spans it returns 4, whatever the position
    // or item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Nothing needs doing before binding; all view work happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCardRecyclerView object, final int position) {
  }

  /**
   * Clears listeners, assigned bits and values before the base reset, returning the model to its
   * default state.
   */
  @Override
  public EventTicketsCardRecyclerViewModel_ reset() {
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.models_List = null;
    this.viewTheme_ViewTheme = null;
    this.text_String = (String) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsCardRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) o;
    // Listeners are compared only by presence, since lambdas seldom compare equal and would
    // otherwise force a rebind on every rebuild.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) return false;
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) return false;
    if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so models that are equal hash equal.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; only the three values and the base description appear.
    return "EventTicketsCardRecyclerViewModel_{"
        + "models_List=" + models_List
        + ", viewTheme_ViewTheme=" + viewTheme_ViewTheme
        + ", text_String=" + text_String
        + "}"
        + super.toString();
  }
}
