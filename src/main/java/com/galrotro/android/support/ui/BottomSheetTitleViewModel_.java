/*
 * Epoxy model for the bottom-sheet title row: it builds a BottomSheetTitleView in code, pushes the
 * title text into it on bind, and runs optional bound, unbound and visibility listeners. Setters
 * record each change through onMutation and return the model for chaining. On a rebind against a
 * previous model of the same class, only a changed title is set again. equals and hashCode compare
 * listeners only by whether they are set, so swapping one listener lambda for another does not
 * make Epoxy treat the row as changed.
 */
package com.galrotro.android.support.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
/**
 * Generated file. Do not modify!
 */
public class BottomSheetTitleViewModel_ extends EpoxyModel<BottomSheetTitleView> implements GeneratedModel<BottomSheetTitleView>, BottomSheetTitleViewModelBuilder {
  private OnModelBoundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that titleText has been called on this model; reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  private String titleText;

  @Override
  public BottomSheetTitleView buildView(ViewGroup parent) {
    // Built in code at full width and content height, because this model has no layout resource.
    final BottomSheetTitleView view = new BottomSheetTitleView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(BottomSheetTitleView object) {
    super.bind(object);
    object.setTitleText(titleText);
  }

  @Override
  public void bind(BottomSheetTitleView object, EpoxyModel previousModel) {
    // Diff bind: a previous model of another kind gets a full bind; otherwise the title is set
    // only when it differs, compared null-safely, so "Help" to "Help" sets nothing and null to
    // "Help" sets it.
    if (!(previousModel instanceof BottomSheetTitleViewModel_)) {
      bind(object);
      return;
    }
    BottomSheetTitleViewModel_ that = (BottomSheetTitleViewModel_) previousModel;
    super.bind(object);
    if ((titleText != null ? !titleText.equals(that.titleText) : that.titleText != null)) {
      object.setTitleText(titleText);
    }
  }
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BottomSheetTitleView object, final int position) {
  }

  @Override
  public void handlePostBind(final BottomSheetTitleView object, int position) {
    // Runs after binding, so the bound listener sees the view with its title already set; the
    // view's onChanged follows the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public BottomSheetTitleViewModel_ onBind(
      OnModelBoundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener) {
    // onMutation comes before the change so that Epoxy, with its validation on, can reject changes
    // to a model already added to a controller; every setter keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetTitleView object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind, and only when one was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public BottomSheetTitleViewModel_ onUnbind(
      OnModelUnboundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BottomSheetTitleView object) {
    // The listener hears the visibility change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public BottomSheetTitleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BottomSheetTitleView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BottomSheetTitleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ titleText(String titleText) {
    // Marks bit 0 and calls onMutation before storing the text; the view is touched only later, by
    // bind.
    assignedAttributes.set(0);
    onMutation();
    this.titleText = titleText;
    return this;
  }

  public String titleText() {
    return this.titleText;
  }

  @Override
  public BottomSheetTitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ id(CharSequence s1, CharSequence... s2) {
    super.id(s1, s2);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ id(CharSequence s, long id) {
    super.id(s, id);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ layout(int layoutRes) {
    // No layout id exists, since views come only from buildView, so both this setter and
    // getDefaultLayout throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BottomSheetTitleViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public BottomSheetTitleViewModel_ show() {
    super.show();
    return this;
  }

  public BottomSheetTitleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetTitleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 in place of a layout id, as the model has none.
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state across recycling, which is keyed by the
    // model's id, so the id must stay the same between builds.
    return true;
  }

  @Override
  public BottomSheetTitleViewModel_ reset() {
    // Clears listeners, the assigned bit and the title before the base reset, so a reused model
    // starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    titleText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetTitleViewModel_)) return false;
    if (!super.equals(o)) return false;
    BottomSheetTitleViewModel_ that = (BottomSheetTitleViewModel_) o;
    // Listeners count only as set or unset: two models holding different bound listeners are
    // equal, so a new lambda alone does not rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when not, so models differing only in
    // listener instances hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the title, under the header_Header label, followed by the base model's text.
    return "BottomSheetTitleViewModel_{" +
        "header_Header=" + titleText +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the grid row, for example 3 of 3, so the title always spans the full
    // width.
    return totalSpanCount;
  }
}
