/*
 * Builds a MembershipCardHeaderView in code and pushes this model's one uiModel value into it when
 * Epoxy binds. The builder-style setters run Epoxy's onMutation check before changing state and
 * return this for chaining. When a model of the same type was bound before, setUiModel is called
 * only if the uiModel differs by equals. After binding, the optional bound listener runs, then
 * holder.onChanged(). Equality and hashing use uiModel and whether each of the four listeners is
 * set, but not which listener it is.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class MembershipCardHeaderViewModel_ extends EpoxyModel<MembershipCardHeaderView> implements GeneratedModel<MembershipCardHeaderView>, MembershipCardHeaderViewModelBuilder {
  /**
   * Each listener is optional, and every call site checks it for null before use.
   */
  private OnModelBoundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private MembershipCardHeaderUiModel uiModel;

  /**
   * Bit 0 is set by the uiModel setter and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public MembershipCardHeaderView buildView(ViewGroup parent) {
    MembershipCardHeaderView v = new MembershipCardHeaderView(parent.getContext());
    // The view fills the parent's width and wraps its own height, so the header spans the list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final MembershipCardHeaderView holder) {
    // The superclass bind runs before the view receives its data.
    super.bind(holder);

    holder.setUiModel(uiModel);
  }

  @Override
  public void bind(final MembershipCardHeaderView holder, EpoxyModel previousModel) {
    // A previous model of another type, or null, gets a full bind instead of a diff.
    if (!(previousModel instanceof MembershipCardHeaderViewModel_)) {
      bind(holder);
      return;
    }
    MembershipCardHeaderViewModel_ that = (MembershipCardHeaderViewModel_) previousModel;
    super.bind(holder);

    // This is a null-safe inequality check. If both values are null, nothing is set. If the old
    // value is non-null and the new one is null, setUiModel(null) is called so the view drops the
    // stale data.
    if ((this.uiModel != null) ? !this.uiModel.equals(that.uiModel) : that.uiModel != null) {
      holder.setUiModel(uiModel);
    }
  }

  /**
   * No work is needed before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final MembershipCardHeaderView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final MembershipCardHeaderView holder, int position) {
    // The listener sees the view after setUiModel and before onChanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after every bind, both full and diffed.
    holder.onChanged();
  }

  @Override
  public MembershipCardHeaderViewModel_ onBind(
      OnModelBoundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener) {
    // The mutation check comes before the field changes, so a rejected change leaves the model
    // untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MembershipCardHeaderView holder) {
    // The superclass unbind runs first, then the optional listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MembershipCardHeaderViewModel_ onUnbind(
      OnModelUnboundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MembershipCardHeaderView holder) {
    // The listener is notified before the superclass handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MembershipCardHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MembershipCardHeaderView holder) {
    // Visibility percentages and pixel sizes pass through to the listener unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MembershipCardHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ uiModel(MembershipCardHeaderUiModel uiModel) {
    // Null is accepted and stored as-is; bind then passes null to the view.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.uiModel = uiModel;
    return this;
  }

  /**
   * Plain getter. It does not mark the attribute as assigned.
   */
  public MembershipCardHeaderUiModel uiModel() {
    return uiModel;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(long id) {
    // Each id overload delegates to the superclass and returns this typed model so chaining keeps
    // working.
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MembershipCardHeaderViewModel_ layout(int layoutRes) {
    // Setting a layout is rejected for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MembershipCardHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, for example 3 of 3 in a three-column grid, so the header occupies a
    // whole row. This override does not consult a span-size callback.
    return totalSpanCount;
  }

  @Override
  public MembershipCardHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ reset() {
    // Listeners, the assigned bit and uiModel are cleared before the superclass resets its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.uiModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MembershipCardHeaderViewModel_)) {
      return false;
    }
    // The superclass equality runs before the field checks.
    if (!super.equals(o)) {
      return false;
    }
    MembershipCardHeaderViewModel_ that = (MembershipCardHeaderViewModel_) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves equality unchanged.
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
    // uiModel uses the same null-safe equals as the diffed bind.
    if ((uiModel != null) ? !uiModel.equals(that.uiModel) : that.uiModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so this stays consistent with the
    // presence-only comparison.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (uiModel != null ? uiModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The uiModel is printed before the superclass's own description.
    return "MembershipCardHeaderViewModel_{" +
        "uiModel_MembershipCardHeaderUiModel=" + uiModel +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
