/*
 * Holds a headline string and a ViewTheme for an EventTicketsHeadlineView and applies them to that
 * view when Epoxy binds it. buildView creates the view in code, so both layout-resource paths
 * throw instead of returning a layout. Each setter calls onMutation before it changes a field. The
 * optional listeners stored by onBind, onUnbind and the two visibility setters are called from the
 * matching lifecycle callbacks. equals and hashCode compare the two attributes but only whether
 * each listener is present, and the diffing bind uses that same per-attribute comparison to skip
 * setters whose values did not change.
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

/**
 * Epoxy model that builds and binds {@code EventTicketsHeadlineView}.
 */
public class EventTicketsHeadlineViewModel_ extends EpoxyModel<EventTicketsHeadlineView> implements GeneratedModel<EventTicketsHeadlineView>, EventTicketsHeadlineViewModelBuilder {
  private OnModelBoundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by headline(...) and bit 1 by viewTheme(...), even when the value passed is null;
   * reset() clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private String headline_String;
  private ViewTheme viewTheme_ViewTheme;

  @Override
  public EventTicketsHeadlineView buildView(ViewGroup parent) {
    EventTicketsHeadlineView v = new EventTicketsHeadlineView(parent.getContext());
    // The view fills the parent's width and wraps its content's height, which fits getSpanSize
    // giving it every span of a grid.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final EventTicketsHeadlineView object) {
    super.bind(object);
    // A full bind pushes both values, including nulls, so the view never keeps a headline or theme
    // left over from a previous model.
    object.setHeadline(headline_String);

    object.setViewTheme(viewTheme_ViewTheme);
  }

  @Override
  public void bind(final EventTicketsHeadlineView object,
      final EpoxyModel previousModel) {
    // A previous model of another type, or null (instanceof is false for null), gives no values to
    // compare against, so every property is set.
    if (!(previousModel instanceof EventTicketsHeadlineViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHeadlineViewModel_ that = (EventTicketsHeadlineViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe inequality test: two nulls skip the setter, while an old "A" and a new
    // null call setHeadline(null).
    if ((headline_String != null ? !headline_String.equals(that.headline_String) : that.headline_String != null)) {
      object.setHeadline(headline_String);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
  }

  /**
   * No work is needed before binding; the hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeadlineView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsHeadlineView object, int position) {
    // The bound listener runs after the setters, and onChanged runs on the view afterwards whether
    // or not a listener was registered.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsHeadlineViewModel_ onBind(
      OnModelBoundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    // Epoxy's onMutation rejects changes to a model that has already been added to a controller,
    // so it runs before the listener is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHeadlineView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHeadlineViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsHeadlineView object) {
    // The caller's listener sees the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHeadlineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsHeadlineView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHeadlineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ headline(String headline) {
    // Marks the headline as assigned before the value is stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.headline_String = headline;
    return this;
  }

  public String headline() {
    return headline_String;
  }

  @Override
  public EventTicketsHeadlineViewModel_ viewTheme(ViewTheme viewTheme) {
    // Marks the view theme as assigned before the value is stored.
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme_ViewTheme;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key1,
      CharSequence... key2Extras) {
    super.id(key1, key2Extras);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ layout(
      int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHeadlineViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsHeadlineViewModel_ reset() {
    // All listeners, assignment bits and attribute values are cleared before the base state is
    // reset, which leaves the model as if newly constructed.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.headline_String = null;
    this.viewTheme_ViewTheme = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsHeadlineViewModel_)) return false;
    // The base model's fields are compared first, and a mismatch there ends the check early.
    if (!super.equals(o)) return false;
    EventTicketsHeadlineViewModel_ that = (EventTicketsHeadlineViewModel_) o;
    // Listeners count only by presence: a model holding listener A equals one holding a different
    // non-null listener B, so replacing a listener alone does not mark the model as changed.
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
    if ((headline_String != null ? !headline_String.equals(that.headline_String) : that.headline_String != null)) {
      return false;
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals, so equal models
    // produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (headline_String != null ? headline_String.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two attributes are printed; the listeners are left out, followed by the base
    // model's own string.
    return "EventTicketsHeadlineViewModel_{"
        + "headline_String=" + headline_String
        + ", viewTheme_ViewTheme=" + viewTheme_ViewTheme
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a 3-span grid the headline takes all 3 spans and sits on
    // its own row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
