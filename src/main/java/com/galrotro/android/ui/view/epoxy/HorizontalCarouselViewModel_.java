/*
 * Epoxy model that builds a HorizontalCarouselView in code and pushes a list of child models, a
 * padding Rect and an item spacing into it. Chained setters store values on the model and record
 * the required list in a bit set that addTo checks when the model joins a controller. bind copies
 * every stored value to the view. The diffing bind overload copies only the values that differ
 * from the previous model's, and handlePostBind then calls the view's onChanged. equals and
 * hashCode cover the three values plus whether each listener is present.
 */
package com.galrotro.android.ui.view.epoxy;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for {@link HorizontalCarouselView}.
 */
public class HorizontalCarouselViewModel_ extends EpoxyModel<HorizontalCarouselView> implements GeneratedModel<HorizontalCarouselView>, HorizontalCarouselViewModelBuilder {
  private OnModelBoundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelBoundListener;
  private OnModelUnboundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by epoxyModels(...) and bit 1 by padding(...). spacingBetweenItems sets no bit.
   * addTo checks only bit 0, so the list is the one required attribute.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  private List<? extends EpoxyModel<?>> epoxyModels;
  private Rect padding;
  /**
   * Optional, with 0 as the value used when spacing is never set. reset puts it back to 0.
   */
  private int spacingBetweenItems = 0;

  @Override
  public HorizontalCarouselView buildView(ViewGroup parent) {
    // The view is made in code from the parent's context, not inflated from a layout, which is why
    // layout(int) and getDefaultLayout throw.
    HorizontalCarouselView v = new HorizontalCarouselView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Only whether the setter was called is checked, not the value, so epoxyModels(null) still
    // passes this test.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setEpoxyModels");
    }
  }

  @Override
  public void bind(final HorizontalCarouselView object) {
    super.bind(object);
    // Padding and spacing are set before the models, so the models are laid out with the final
    // spacing. A null padding (never set) is not passed on, so the view keeps its default Rect().
    if (padding != null) {
      object.setPadding(padding);
    }
    object.setSpacingBetweenItems(spacingBetweenItems);
    object.setEpoxyModels(epoxyModels);
  }

  @Override
  public void bind(final HorizontalCarouselView object, EpoxyModel previousModel) {
    // A previous model of another type gives no values to compare against, so every value is bound
    // from scratch.
    if (!(previousModel instanceof HorizontalCarouselViewModel_)) {
      bind(object);
      return;
    }
    HorizontalCarouselViewModel_ that = (HorizontalCarouselViewModel_) previousModel;
    super.bind(object);
    // A null padding (never set) is not passed on, so only a non-null padding that differs from
    // the previous model's is pushed to the view.
    if (this.padding != null && !this.padding.equals(that.padding)) {
      object.setPadding(padding);
    }
    if (this.spacingBetweenItems != that.spacingBetweenItems) {
      object.setSpacingBetweenItems(spacingBetweenItems);
    }
    // This is a null-safe equals. For lists it compares element by element, so a new list holding
    // equal models does not trigger setEpoxyModels.
    if (this.epoxyModels != null ? !this.epoxyModels.equals(that.epoxyModels) : that.epoxyModels != null) {
      object.setEpoxyModels(epoxyModels);
    }
  }

  /**
   * No work is needed before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final HorizontalCarouselView object,
      final int position) {

  }

  @Override
  public void handlePostBind(final HorizontalCarouselView object, int position) {
    // The bound listener runs after all values are on the view, and before the view's onChanged is
    // called.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public HorizontalCarouselViewModel_ onBind(
      OnModelBoundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    // onMutation runs before each field changes, so the base class can check that the model may
    // still be changed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalCarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HorizontalCarouselViewModel_ onUnbind(
      OnModelUnboundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HorizontalCarouselView object) {
    // The caller's listener is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HorizontalCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HorizontalCarouselView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HorizontalCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ epoxyModels(List<? extends EpoxyModel<?>> epoxyModels) {
    // The bit is what later lets addTo accept this model, even when the list given is null.
    assignedAttributes.set(0);
    onMutation();
    this.epoxyModels = epoxyModels;
    return this;
  }

  public List<? extends EpoxyModel<?>> epoxyModels() {
    return this.epoxyModels;
  }

  @Override
  public HorizontalCarouselViewModel_ padding(Rect padding) {
    // Bit 1 is recorded, but no check in this class reads it, so padding stays optional.
    assignedAttributes.set(1);
    onMutation();
    this.padding = padding;
    return this;
  }

  public Rect padding() {
    return this.padding;
  }

  @Override
  public HorizontalCarouselViewModel_ spacingBetweenItems(int spacingBetweenItems) {
    // No bit is set here because the field already has its default of 0.
    onMutation();
    this.spacingBetweenItems = spacingBetweenItems;
    return this;
  }

  public int spacingBetweenItems() {
    return this.spacingBetweenItems;
  }

  /**
   * Each id overload hands its work to the base class and returns this type, so chained calls can
   * go on to this model's own setters.
   */
  @Override
  public HorizontalCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ layout(int layoutRes) {
    // The view always comes from buildView, so a layout resource has no use here and is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with "
        + "programmatic views.");
  }

  @Override
  public HorizontalCarouselViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views "
        + "created programmatically.");
  }

  @Override
  public HorizontalCarouselViewModel_ reset() {
    // Listeners, attribute bits and values all go back to their start state before the base class
    // resets its own fields. This lets the model be filled again as if new.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.epoxyModels = null;
    this.padding = null;
    spacingBetweenItems = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalCarouselViewModel_)) return false;
    if (!super.equals(o)) return false;

    HorizontalCarouselViewModel_ that = (HorizontalCarouselViewModel_) o;

    // Listeners are compared only by whether they are present. Two models holding different
    // non-null listeners still count as equal, so replacing a listener alone does not make the
    // model differ.
    if (((this.onModelBoundListener == null) != (that.onModelBoundListener == null))) {
      return false;
    }
    if (((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null))) {
      return false;
    }
    if (((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null))) {
      return false;
    }
    if (((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null))) {
      return false;
    }
    // This uses the same null-safe list comparison as the diffing bind, so equality and rebinding
    // agree on what counts as a change.
    if (this.epoxyModels != null ? !this.epoxyModels.equals(that.epoxyModels) : that.epoxyModels != null) {
      return false;
    }
    if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (this.spacingBetweenItems != that.spacingBetweenItems) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals. Equal models therefore
    // always share a hash code.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // With epoxyModels null, padding null, spacing 0 and no listeners, the hash is the base hash
    // times 31 to the seventh power.
    result = 31 * result + (epoxyModels != null ? epoxyModels.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + spacingBetweenItems;
    return result;
  }

  @Override
  public String toString() {
    // The superclass text is added at the end, after this model's three values.
    return "HorizontalCarouselViewModel_{"
        + "epoxyModels_List=" + epoxyModels
        + ", padding_Rect=" + padding
        + ", spacingBetweenItems_Int=" + spacingBetweenItems
        + "}"
        + super.toString();
  }

  /**
   * For example, with a grid of 3 spans this returns 3 at any position, so the carousel sits on a
   * row of its own.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full width of the grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
