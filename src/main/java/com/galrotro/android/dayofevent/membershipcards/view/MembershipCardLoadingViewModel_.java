/*
 * Describes one full-width loading item in an Epoxy list. Its view, MembershipCardLoadingView, is
 * built in code rather than inflated from a layout, so both layout-resource hooks throw. Its only
 * property, ConstraintLayout layout params, is stored by a chained setter and applied on every
 * full bind. A diff bind reapplies it only when its null-ness changes. Four optional listeners are
 * stored the same way and called from the bind, unbind and visibility callbacks. Setters call
 * onMutation before writing, and reset clears everything. equals and hashCode look only at whether
 * each property is null, so the diff treats two models as equal whenever the same slots are
 * filled.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class MembershipCardLoadingViewModel_ extends EpoxyModel<MembershipCardLoadingView> implements GeneratedModel<MembershipCardLoadingView>, MembershipCardLoadingViewModelBuilder {
  private OnModelBoundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds one bit per settable attribute. Bit 0 is set once layoutParams(...) has been called and
   * cleared by reset, so it records that a value was assigned even when that value is null.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Stays null until layoutParams(...) is called. bind passes it to the view as is, while equals,
   * hashCode and the diff bind look only at whether it is null.
   */
  private ConstraintLayout.LayoutParams layoutParams_LayoutParams;

  /**
   * Gives the new view MATCH_PARENT width and height; a bind later replaces these params with
   * layoutParams_LayoutParams.
   */
  @Override
  public MembershipCardLoadingView buildView(ViewGroup parent) {
    MembershipCardLoadingView v = new MembershipCardLoadingView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * Full bind, used when there is no comparable previous model. It always overwrites the view's
   * params, including the ones set in buildView.
   */
  @Override
  public void bind(final MembershipCardLoadingView object) {
    super.bind(object);
    object.setLayoutParams(layoutParams_LayoutParams);
  }

  /**
   * Diff bind. A previous model of another class falls back to the full bind. Otherwise the params
   * are reapplied only when one model has them and the other does not, which mirrors equals. Two
   * models holding different non-null params leave the view's current params in place.
   */
  @Override
  public void bind(final MembershipCardLoadingView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MembershipCardLoadingViewModel_)) {
      bind(object);
      return;
    }
    MembershipCardLoadingViewModel_ that = (MembershipCardLoadingViewModel_) previousModel;
    super.bind(object);
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) {
      object.setLayoutParams(layoutParams_LayoutParams);
    }
  }

  /**
   * Runs after binding. The bound listener, if set, receives the model, view and position first.
   * The view's onChanged is then called on every bind, whether or not a listener is set.
   */
  @Override
  public void handlePostBind(final MembershipCardLoadingView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Each listener setter calls onMutation before storing, which lets Epoxy reject changes to a
   * model already added to a controller. Passing null clears the listener, since every callback
   * checks for null first.
   */
  @Override
  public MembershipCardLoadingViewModel_ onBind(
      OnModelBoundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Epoxy's own unbind runs before the unbound listener is told.
   */
  @Override
  public void unbind(MembershipCardLoadingView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MembershipCardLoadingViewModel_ onUnbind(
      OnModelUnboundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears the new state before Epoxy's base handling runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MembershipCardLoadingView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MembershipCardLoadingViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible percentages and pixel sizes unchanged, first to the listener and then to
   * the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MembershipCardLoadingView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MembershipCardLoadingViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * No work is done before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MembershipCardLoadingView object,
      final int position) {
  }

  /**
   * Marks bit 0 as assigned, checks that mutation is allowed, then stores the params and returns
   * the same model for chaining.
   */
  @Override
  public MembershipCardLoadingViewModel_ layoutParams(ConstraintLayout.LayoutParams layoutParams) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.layoutParams_LayoutParams = layoutParams;
    return this;
  }

  public ConstraintLayout.LayoutParams layoutParams() {
    return layoutParams_LayoutParams;
  }

  /**
   * The id overloads only narrow the return type to this class so that calls can be chained;
   * EpoxyModel computes the id itself.
   */
  @Override
  public MembershipCardLoadingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Any layout id is rejected, because the view always comes from buildView.
   */
  @Override
  public MembershipCardLoadingViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MembershipCardLoadingViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Takes the whole row in a grid: with 3 total spans the model returns 3, whatever its position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns 0 instead of a layout id, since this view has no layout resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns the model to its initial state. The listeners, the assigned bit and the params are
   * cleared before EpoxyModel resets its own fields.
   */
  @Override
  public MembershipCardLoadingViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    layoutParams_LayoutParams = null;
    super.reset();
    return this;
  }

  /**
   * Checks identity, class and base fields, then compares each listener and the params by presence
   * only. As a result, two models with different non-null params or different listeners count as
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MembershipCardLoadingViewModel_)) return false;
    if (!super.equals(o)) return false;
    MembershipCardLoadingViewModel_ that = (MembershipCardLoadingViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) return false;
    return true;
  }

  /**
   * Folds a 0 or 1 per field into the base hash, matching equals. Example: with a base hash of 0
   * and only the bound listener set, the steps give 1, 31, 961, 29791 and finally 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (layoutParams_LayoutParams != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only the params, followed by the base class's own string.
   */
  @Override
  public String toString() {
    return "MembershipCardLoadingViewModel_{"
        + "layoutParams_LayoutParams=" + layoutParams_LayoutParams
        + "}" + super.toString();
  }
}
