/*
 * An Epoxy model that builds a MembershipCardErrorView in code and pushes two attributes onto it:
 * an optional retry listener and optional ConstraintLayout params. Epoxy calls buildView first,
 * then bind (a full bind, or a bind against the previous model), then handlePostBind, which fires
 * the bound listener and calls the view's onChanged(). Unbind fires the unbound listener and
 * clears the view's retry listener. Each setter calls onMutation() before storing its value.
 * equals and hashCode look only at whether each field is null, so swapping one non-null value for
 * another is not seen as a change.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class MembershipCardErrorViewModel_ extends EpoxyModel<MembershipCardErrorView> implements GeneratedModel<MembershipCardErrorView>, MembershipCardErrorViewModelBuilder {
  private OnModelBoundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelBoundListener;

  private OnModelUnboundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that layoutParams(...) was called, even when it was called with null. Only
   * reset() clears it. The second bit is never set here.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private ConstraintLayout.LayoutParams layoutParams;

  /**
   * Stays null unless retryListener(...) is called. A null value reaches the view on a full bind,
   * and unbind always sets the view's listener back to null.
   */
  private MembershipCardErrorView.RetryListener retryListener = null;

  @Override
  public MembershipCardErrorView buildView(ViewGroup parent) {
    MembershipCardErrorView view = new MembershipCardErrorView(parent.getContext());
    // Starts as MATCH_PARENT in both directions. Once the model is bound these are replaced by the
    // model's layoutParams or, when the model has none, by the view's own layoutParams.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void bind(final MembershipCardErrorView object) {
    super.bind(object);
    object.setRetryListener(retryListener);
    // A null layoutParams (never set) is not passed on, so the view keeps its own default params.
    if (layoutParams != null) {
      object.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void bind(final MembershipCardErrorView object, EpoxyModel previousModel) {
    // A previous model of another class (or null) gives nothing to diff against, so the full bind
    // runs instead.
    if (!(previousModel instanceof MembershipCardErrorViewModel_)) {
      bind(object);
      return;
    }
    MembershipCardErrorViewModel_ that = (MembershipCardErrorViewModel_) previousModel;
    // Base-class binding runs before the field-by-field diff, matching the order in the
    // single-argument bind.
    super.bind(object);
    // The listener is re-set only when its nullness differs from the previous model. Swapping one
    // non-null listener for another keeps the older listener on the view.
    if ((retryListener == null) != (that.retryListener == null)) {
      object.setRetryListener(retryListener);
    }
    // Only layoutParams that become non-null trigger a rebind; null is never passed to the view. A
    // new non-null instance replacing another non-null instance is not applied to a recycled view,
    // because equality compares nullness only.
    if (layoutParams != null && that.layoutParams == null) {
      object.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MembershipCardErrorView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final MembershipCardErrorView object, int position) {
    // The model's bound listener runs before the view's onChanged(). Whatever the listener changes
    // on the view is therefore already in place when onChanged() runs.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This runs after every bind, both full and diffed, so the view can settle its state once all
    // setters have been applied.
    object.onChanged();
  }

  /**
   * This is automatically called when the model has been bound to an object. Update your callbacks
   * to get notified of this event.
   */
  @Override
  public MembershipCardErrorViewModel_ onBind(
      OnModelBoundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    // onMutation() runs before the field changes, so the base class sees the model as it was
    // before this edit. The other setters in this class follow the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(MembershipCardErrorView object) {
    super.unbind(object);
    // The unbound listener still sees the view with this model's retry listener attached. That
    // listener is only cleared on the next line.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the listener means a recycled view never keeps a callback from the model it was
    // last bound to.
    object.setRetryListener(null);
  }

  /**
   * This is automatically called when the model has been unbound from an object. Update your
   * callbacks to get notified of this event.
   */
  @Override
  public MembershipCardErrorViewModel_ onUnbind(
      OnModelUnboundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MembershipCardErrorView object) {
    // The model's listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * This is automatically called when the visibility of the model changes. Update your callbacks to
   * get notified of this event.
   */
  @Override
  public MembershipCardErrorViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MembershipCardErrorView object) {
    // Raw fractions and pixel sizes are passed through unchanged, first to the listener and then
    // to the base class.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * This is automatically called when the visibility of the model changes. Update your callbacks to
   * get notified of this event.
   */
  @Override
  public MembershipCardErrorViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ layoutParams(ConstraintLayout.LayoutParams layoutParams) {
    // The bit is marked first, so it is already set if onMutation() throws.
    assignedAttributes.set(0);
    onMutation();
    this.layoutParams = layoutParams;
    return this;
  }

  public ConstraintLayout.LayoutParams layoutParams() {
    return layoutParams;
  }

  @Override
  public MembershipCardErrorViewModel_ retryListener(
      @Nullable MembershipCardErrorView.RetryListener retryListener) {
    onMutation();
    this.retryListener = retryListener;
    return this;
  }

  @Nullable
  public MembershipCardErrorView.RetryListener retryListener() {
    return retryListener;
  }

  @Override
  public MembershipCardErrorViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView, so there is no layout resource to choose. Calling this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MembershipCardErrorViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public  int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the full row. For example, with totalSpanCount 3 this returns 3
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for a view built in code, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MembershipCardErrorViewModel_ reset() {
    // All four lifecycle listeners, the assigned-attribute bits and both attributes are cleared
    // before the base class resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    layoutParams = null;
    retryListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MembershipCardErrorViewModel_)) return false;
    // The base-class comparison is checked before any field here.
    if (!super.equals(o)) return false;

    MembershipCardErrorViewModel_ that = (MembershipCardErrorViewModel_) o;

    // Only nullness is compared. For example, two models that each hold a different non-null retry
    // listener are equal, so a diff reports no change and a recycled view keeps the older
    // listener.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if ((layoutParams == null) != (that.layoutParams == null)) return false;
    if ((retryListener == null) != (that.retryListener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds 1 if set and 0 if null, so the hash agrees with the nullness-only equals.
    // For example, with base hash h and only retryListener set, the result is 31^6·h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (layoutParams != null ? 1 : 0);
    result = 31 * result + (retryListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two attributes and the base-class string are included; the lifecycle listeners are
    // left out.
    return "MembershipCardErrorViewModel_{"
        + "layoutParams_LayoutParams=" + layoutParams
        + ", retryListener_RetryListener=" + retryListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every model of this class reports view type 0.
    return 0;
  }
}
