/*
 * Describes one full-width list row that carries a list of child models, a header string and a
 * view theme, and pushes them into a view built in code. Each setter calls onMutation and then
 * stores its value. equals and hashCode compare those three values, plus whether each listener is
 * set, so the adapter can tell when a row has changed. When a view that last showed another model
 * of this class is rebound, bind compares the old model's fields and calls only the setters whose
 * value differs. handlePostBind then notifies the bound listener and calls onChanged on the view.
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

public class EventTicketsListingTransferCarouselViewModel_ extends EpoxyModel<EventTicketsListingTransferCarouselView> implements GeneratedModel<EventTicketsListingTransferCarouselView>, EventTicketsListingTransferCarouselViewModelBuilder {
  private OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes a caller has assigned, by index: data sets bit 0 and viewTheme sets
   * bit 2, and reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Child models handed to the view; List.equals compares them, so a new list with equal elements
   * in the same order counts as unchanged.
   */
  private List<? extends EpoxyModel<?>> data_List;

  private String header_String;

  private ViewTheme viewTheme_ViewTheme;

  public EventTicketsListingTransferCarouselViewModel_() {
    super();
    // The header starts as null, and reset sets it back to null.
    this.header_String = null;
  }

  @Override
  public EventTicketsListingTransferCarouselView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, which is why layout
    // and getDefaultLayout throw.
    EventTicketsListingTransferCarouselView v = new EventTicketsListingTransferCarouselView(parent.getContext());
    // Width matches the parent and height wraps the content; margin layout params allow margins to
    // be applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsListingTransferCarouselView object, final int position) {
    // Do nothing by default
  }

  @Override
  public void bind(final EventTicketsListingTransferCarouselView object) {
    super.bind(object);
    // A full bind always pushes all three values, in this order, whatever the view showed before.
    object.setData(data_List);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setHeader(header_String);
  }

  @Override
  public void bind(final EventTicketsListingTransferCarouselView object,
      EpoxyModel previousModel) {
    // With no previous model of this class to compare against, fall back to the full bind.
    if (!(previousModel instanceof EventTicketsListingTransferCarouselViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: a change from null to a list, or from a list to null, also calls
    // setData, while two nulls skip the call.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      object.setHeader(header_String);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsListingTransferCarouselView object, int position) {
    // The listener runs first, and onChanged then runs on every post-bind, even when the partial
    // bind skipped every setter.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onBind(
      OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    // onMutation runs before the field changes, so the base class sees every change made to the
    // model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsListingTransferCarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsListingTransferCarouselView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The caller's listener is told before the base class handles the new visibility state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsListingTransferCarouselView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the visible percentages and pixel sizes for height and width, and the
      // base class handles the event afterwards.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ data(List<? extends EpoxyModel<?>> data) {
    // The bit is set before onMutation and before the field is assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return this.data_List;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ header(String header) {
    // Unlike data and viewTheme, header sets no bit in the assigned-attributes set.
    this.onMutation();
    this.header_String = header;
    return this;
  }

  public String header() {
    return this.header_String;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return this.viewTheme_ViewTheme;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ layout(int layoutRes) {
    // Throws on every call, because the view comes from buildView rather than from a layout
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ reset() {
    // Clears the listeners, the assigned bits and all three values, then lets the base class reset
    // its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.data_List = null;
    this.header_String = null;
    this.viewTheme_ViewTheme = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsListingTransferCarouselViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // listeners can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) return false;
    if (header_String != null ? !header_String.equals(that.header_String) : that.header_String != null) return false;
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step computes result = 31 * result + part. For example, if super.hashCode() is 0 and
    // only the bound listener is set, the result goes 1, 31, 961, 29791 over these four lines.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    result = 31 * result + (header_String != null ? header_String.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three values are printed, never the listeners, and the base class text is appended
    // after the closing brace.
    return "EventTicketsListingTransferCarouselViewModel_{" +
        "data_List=" + data_List +
        ", header_String=" + header_String +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full grid width; with 3 total spans, for example, it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
