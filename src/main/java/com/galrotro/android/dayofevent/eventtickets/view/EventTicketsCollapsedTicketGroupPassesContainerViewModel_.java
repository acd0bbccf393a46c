/*
 * Epoxy model that creates an EventTicketsCollapsedTicketGroupPassesContainerView in code and
 * fills it with a list of child models, a ViewTheme and an optional Banner. Each fluent setter
 * calls onMutation before it stores a value. The setters also return the model, so calls chain.
 * The one-argument bind pushes all three values to the view. The two-argument bind compares
 * against the previous model and pushes only the values that differ. After either bind,
 * handlePostBind notifies the bound listener and then calls onChanged on the view. equals and
 * hashCode cover the three values, but only whether each listener is present.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCollapsedTicketGroupPassesContainerViewModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupPassesContainerView> implements GeneratedModel<EventTicketsCollapsedTicketGroupPassesContainerView>, EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
  private OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by models and bit 1 by viewTheme; banner sets no bit, and reset clears all bits.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private List<? extends EpoxyModel<?>> models;

  private ViewTheme viewTheme;

  /**
   * Starts as null, so a model whose banner was never set binds null to the view.
   */
  private EventTicketGroup.Banner banner = null;

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ models(
      List<? extends EpoxyModel<?>> models) {
    assignedAttributes.set(0);
    // Called before the field changes so Epoxy can check the model is still mutable, for example
    // that it has not yet been added to a controller.
    onMutation();
    this.models = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ viewTheme(
      ViewTheme viewTheme) {
    assignedAttributes.set(1);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ banner(EventTicketGroup.Banner banner) {
    onMutation();
    this.banner = banner;
    return this;
  }

  public EventTicketGroup.Banner banner() {
    return banner;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerView buildView(
      ViewGroup parent) {
    EventTicketsCollapsedTicketGroupPassesContainerView view = new EventTicketsCollapsedTicketGroupPassesContainerView(parent.getContext());
    // The view fills the parent's width and sizes its height to its content; margin params let the
    // parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final EventTicketsCollapsedTicketGroupPassesContainerView object) {
    super.bind(object);
    // Every value is pushed even if null; the view is told to refresh later, in handlePostBind.
    object.setModels(models);
    object.setViewTheme(viewTheme);
    object.setBanner(banner);
  }

  @Override
  public void bind(final EventTicketsCollapsedTicketGroupPassesContainerView object,
      final EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so every value is
    // bound.
    if (!(previousModel instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality check: if both lists are null, or they are equal by List.equals,
    // setModels is skipped; if only one side is null, the new value is pushed.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
    // Same null-safe check for the theme, so an unchanged theme is not set again.
    if ((viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null)) {
      object.setViewTheme(viewTheme);
    }
    // A banner going from a value to null still calls setBanner(null), so the view can clear it.
    if ((banner != null ? !banner.equals(that.banner) : that.banner != null)) {
      object.setBanner(banner);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsCollapsedTicketGroupPassesContainerView object, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsCollapsedTicketGroupPassesContainerView object,
      int position) {
    // The bound listener runs before onChanged, so it sees the view with the new values set but
    // not yet refreshed.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after every bind path, full or partial, so the view refreshes exactly once per bind.
    object.onChanged();
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onBind(
      OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsCollapsedTicketGroupPassesContainerView object) {
    // Epoxy's own unbind work runs first, then the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsCollapsedTicketGroupPassesContainerView object) {
    // The listener is told before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final EventTicketsCollapsedTicketGroupPassesContainerView object) {
    // Forwards the visible fractions and pixel sizes unchanged, then lets the superclass handle
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(
      CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(
      CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ layout(
      int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used; any call fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no default layout for a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the item fill a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because this model has no layout resource id to use as its view type.
    return 0;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ reset() {
    // Listeners, assignment bits and all three values go back to null or empty, matching a newly
    // built model; banner returns to its null default.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    models = null;
    viewTheme = null;
    banner = null;
    // Runs last so EpoxyModel can reset its own state as well.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) return false;
    // The superclass check runs before the fields are compared.
    if (!super.equals(o)) return false;
    EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) o;
    // Listeners are compared only by whether they are present. Example: two models that each hold
    // a different new lambda for onBind are still equal, so a rebuild does not count as a change.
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
    // Child models, theme and banner are compared by value, using the same null-safe form as the
    // partial bind.
    if ((models != null ? !models.equals(that.models) : that.models != null)) return false;
    if ((viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null)) return false;
    if ((banner != null ? !banner.equals(that.banner) : that.banner != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps hashCode consistent with the presence-only listener
    // check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null value adds 0; otherwise its own hashCode is mixed in with the usual factor of 31.
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    result = 31 * result + (banner != null ? banner.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three bound values, then appends the superclass text.
    return "EventTicketsCollapsedTicketGroupPassesContainerViewModel_{" +
        "models_List=" + models +
        ", viewTheme_ViewTheme=" + viewTheme +
        ", banner_Banner=" + banner +
        "}" + super.toString();
  }
}
