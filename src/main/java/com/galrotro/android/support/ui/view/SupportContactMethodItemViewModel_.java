/*
 * Describes one full-width list row that shows a ContactMethod and passes a
 * SupportContactMethodItemView.Listener to its view, as an Epoxy model the RecyclerView adapter
 * uses to create, bind and compare rows. Builder-style setters store values on the model and flag
 * them in assignedAttributes. bind copies them onto the view, and the two-argument bind re-applies
 * only what changed from the previous model. After binding, handlePostBind tells the optional
 * bound callback and then calls onChanged on the view. equals and hashCode compare the contact
 * method by value but every listener only by whether it is set, and this decides whether a rebind
 * is needed.
 */
package com.galrotro.android.support.ui.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.support.platform.ContactMethod;

import java.util.BitSet;

/**
 * Generated file. Do not modify!
 */
public class SupportContactMethodItemViewModel_ extends EpoxyModel<SupportContactMethodItemView> implements GeneratedModel<SupportContactMethodItemView>, SupportContactMethodItemViewModelBuilder {
  /**
   * Bit 0 is set by contactMethod(...) and bit 1 by listener(...), and reset clears both.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  /**
   * These optional callbacks for the bound, unbound and visibility events are compared in equals
   * and hashCode only by whether each is null.
   */
  private OnModelBoundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onModelBoundListener;
  private OnModelUnboundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> onModelVisibilityChangedListener;
  /**
   * This stays null until contactMethod(...) is called, and it is compared with equals when
   * diffing and hashing.
   */
  private ContactMethod contactMethod;
  private SupportContactMethodItemView.Listener listener;

  @Override
  public SupportContactMethodItemView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, with full width and a height that
    // wraps its content.
    SupportContactMethodItemView v = new SupportContactMethodItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final SupportContactMethodItemView object) {
    super.bind(object);
    // A full bind sends both values to the view, listener first, even when they are null, so a
    // recycled view is overwritten with this model's values.
    object.setListener(listener);
    object.setContactMethod(contactMethod);
  }

  @Override
  public void bind(final SupportContactMethodItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the view is bound in
    // full.
    if (!(previousModel instanceof SupportContactMethodItemViewModel_)) {
      bind(object);
      return;
    }
    SupportContactMethodItemViewModel_ that = (SupportContactMethodItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another leaves the view with the older listener, matching equals, which also ignores the
    // listener's identity.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    // This is a null-safe equality test. The view is updated when exactly one side is null or when
    // both are set and not equal, and two nulls or equal values skip the call.
    if (contactMethod != null ? !contactMethod.equals(that.contactMethod) : that.contactMethod != null) {
      object.setContactMethod(contactMethod);
    }
  }

  /**
   * Nothing needs doing before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SupportContactMethodItemView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final SupportContactMethodItemView object, int position) {
    // The bound callback runs first, then the view's onChanged, once per bind with the adapter
    // position.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public SupportContactMethodItemViewModel_ onBind(
      OnModelBoundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener
      ) {
    // onMutation runs before each field write so the base EpoxyModel sees the change before it
    // happens, and every setter in this class keeps that order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SupportContactMethodItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SupportContactMethodItemViewModel_ onUnbind(
      OnModelUnboundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener
      ) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SupportContactMethodItemView object) {
    // The registered callback sees the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SupportContactMethodItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SupportContactMethodItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SupportContactMethodItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ contactMethod(ContactMethod contactMethod) {
    // The attribute is marked as assigned before it is stored, and setting null still counts as
    // assigned.
    assignedAttributes.set(0);
    onMutation();
    this.contactMethod = contactMethod;
    return this;
  }

  public ContactMethod contactMethod() {
    return contactMethod;
  }

  @Override
  public SupportContactMethodItemViewModel_ listener(SupportContactMethodItemView.Listener listener) {
    assignedAttributes.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public SupportContactMethodItemView.Listener listener() {
    return listener;
  }

  @Override
  public SupportContactMethodItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ layout(int layoutRes) {
    // This model has no layout resource, so setting one always throws, and getDefaultLayout below
    // throws as well.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SupportContactMethodItemViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SupportContactMethodItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SupportContactMethodItemViewModel_ reset() {
    // Every callback, the assigned bits and both attributes are cleared before the base reset
    // runs.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    contactMethod = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SupportContactMethodItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    SupportContactMethodItemViewModel_ that = (SupportContactMethodItemViewModel_) o;
    // Two callbacks count as equal when both are null or both are set, whatever objects they are.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (contactMethod != null ? !contactMethod.equals(that.contactMethod) : that.contactMethod != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each callback and the listener adds 1 or 0, and the contact method adds
    // its own hash. With base hash h, only a contact method of hash c and a listener set, the
    // result is h*31^6 + c*31 + 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (contactMethod != null ? contactMethod.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SupportContactMethodItemViewModel_{"
        + "contactMethod_ContactMethod=" + contactMethod
        + ", listener_Listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a whole grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 takes the place of a layout-based one, since this model has no layout
    // resource.
    return 0;
  }
}
