/*
 * An Epoxy model for one full-width row that creates a TransferRecipientParsedItemView in code and
 * pushes a Recipient and a click callback into it. Setters return this for chaining, call
 * onMutation and mark the attribute in a bitset. On rebinding against a previous model of this
 * type, only values that differ are re-applied. handlePostBind runs the bound listener and then
 * calls setData, so the view renders after both values are in place. equals and hashCode compare
 * the recipient by value but every listener only by whether it is present, and the partial bind
 * follows the same rule.
 */
package com.galrotro.android.transfers.recipient;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TransferRecipientParsedItemViewModel_ extends EpoxyModel<TransferRecipientParsedItemView> implements GeneratedModel<TransferRecipientParsedItemView>, TransferRecipientParsedItemViewModelBuilder {
  private OnModelBoundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by recipient(...) and bit 1 by clickListener(...); reset() clears both, and no
   * shown code reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Recipient recipient;

  private Function1<? super Recipient, Unit> clickListener;

  /**
   * The view is built in code with the parent's context instead of being inflated, filling the
   * parent's width and wrapping its content's height.
   */
  public TransferRecipientParsedItemView buildView(ViewGroup parent) {
    TransferRecipientParsedItemView v = new TransferRecipientParsedItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final TransferRecipientParsedItemView object) {
    super.bind(object);
    // The click listener is set before the recipient, so the view already holds its callback when
    // the recipient arrives.
    object.setClickListener(clickListener);
    object.setRecipient(recipient);
  }

  @Override
  public void bind(final TransferRecipientParsedItemView object, EpoxyModel previousModel) {
    // A null previous model, or one of another type, fails instanceof and gets a full bind
    // instead.
    if (!(previousModel instanceof TransferRecipientParsedItemViewModel_)) {
      bind(object);
      return;
    }
    TransferRecipientParsedItemViewModel_ that = (TransferRecipientParsedItemViewModel_) previousModel;
    super.bind(object);
    // This follows equals, which compares listeners only by presence, so the listener is pushed
    // again only when one model has one and the other has none.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe comparison by value: both null skips the call, while an old non-null recipient and
    // a new null one calls setRecipient(null).
    if (recipient != null ? !recipient.equals(that.recipient) : that.recipient != null) {
      object.setRecipient(recipient);
    }
  }

  /**
   * No work is needed before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferRecipientParsedItemView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final TransferRecipientParsedItemView object, int position) {
    // Runs after bind, so the listener sees a view whose recipient and click listener are already
    // set.
    OnModelBoundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // setData comes last, after the bound listener, on a view that already holds both values.
    object.setData();
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource because buildView creates the view; layout(int) throws for the
    // same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferRecipientParsedItemViewModel_ onBind(
      OnModelBoundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener) {
    // onMutation is called before the field changes, letting Epoxy check the model is still
    // allowed to change once it is in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferRecipientParsedItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener is called after the base class has done its unbind work.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferRecipientParsedItemViewModel_ onUnbind(
      OnModelUnboundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TransferRecipientParsedItemView object) {
    // The listener is told of the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferRecipientParsedItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransferRecipientParsedItemView object) {
    // Passes the visible fractions and pixel sizes on unchanged before the base class handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferRecipientParsedItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TransferRecipientParsedItemViewModel_ recipient(Recipient recipient) {
    // The bit is marked even when recipient is null, so a set bit means the setter was called, not
    // that a value is held.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.recipient = recipient;
    return this;
  }

  public Recipient recipient() {
    return recipient;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ clickListener(
      Function1<? super Recipient, Unit> clickListener) {
    // Marks bit 1 for the click listener in the same way.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function1<? super Recipient, Unit> clickListener() {
    return clickListener;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferRecipientParsedItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with a grid of 3 spans the item takes all 3, whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same view type, 0, instead of one derived from a layout.
    return 0;
  }

  @Override
  public TransferRecipientParsedItemViewModel_ reset() {
    // Clears the listeners, the assigned-attribute bits and both values before the base class
    // resets, leaving the model as if freshly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    recipient = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Tells Epoxy to save and restore this view's state when it is recycled.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferRecipientParsedItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransferRecipientParsedItemViewModel_ that = (TransferRecipientParsedItemViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null lambdas still
    // compare equal.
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
    if (recipient != null ? !recipient.equals(that.recipient) : that.recipient != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and the recipient adds its own hash. With no
    // listeners, no recipient and a click listener set, the result is 31 to the sixth times
    // super.hashCode() plus 1, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (recipient != null ? recipient.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the recipient is shown, followed by the base class's own string.
    return "TransferRecipientParsedItemViewModel_{" +
        "recipient_Recipient=" + recipient +
        "}" + super.toString();
  }
}
