/*
 * Generated Epoxy model that builds a TransferRecipientItemView in code and binds a recipient and
 * a click listener to it. Each setter marks its field in a bitset and calls onMutation before
 * writing. The full bind pushes both values, while the diff-aware bind pushes only those that
 * differ from the previous model. After binding, handlePostBind runs the bound listener and then
 * calls setData on the view. equals and hashCode compare the recipient by value but every listener
 * only by whether it is set, and Epoxy's diffing uses this to decide when to rebind.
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
/**
 * Generated file. Do not modify!
 */
public class TransferRecipientItemViewModel_ extends EpoxyModel<TransferRecipientItemView> implements GeneratedModel<TransferRecipientItemView>, TransferRecipientItemViewModelBuilder {
  /**
   * The optional listeners are null until set, and they count in equals and hashCode only by
   * whether they are set.
   */
  private OnModelBoundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks recipient as assigned and bit 1 marks clickListener; reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Recipient.equals decides both model equality and whether the diff bind pushes a new recipient.
   */
  private Recipient recipient;

  /**
   * Only null versus non-null counts here: swapping one non-null lambda for another leaves the
   * model equal and is not pushed during a diff bind.
   */
  private Function1<? super Recipient, Unit> clickListener;
  /**
   * Views are created here rather than inflated, full width and wrap-content height, which is why
   * the layout resource methods below throw.
   */
  public TransferRecipientItemView buildView(ViewGroup parent) {
    TransferRecipientItemView v = new TransferRecipientItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind, used on the first bind or after a model of another class: it pushes the listener
   * and then the recipient, unconditionally.
   */
  @Override
  public void bind(final TransferRecipientItemView object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setRecipient(recipient);
  }
  /**
   * Diff bind, used when the view last showed a model of this class. Example: the previous model
   * has recipient A and a listener, and the new one has recipient B and a listener, so only
   * setRecipient(B) runs.
   */
  @Override
  public void bind(final TransferRecipientItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TransferRecipientItemViewModel_)) {
      bind(object);
      return;
    }
    TransferRecipientItemViewModel_ that = (TransferRecipientItemViewModel_) previousModel;
    super.bind(object);
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe comparison, so a change from a recipient to null also pushes, calling
    // setRecipient(null).
    if (recipient != null ? !recipient.equals(that.recipient) : that.recipient != null) {
      object.setRecipient(recipient);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferRecipientItemView object,
      final int position) {
  }

  /**
   * Runs after the values are set: the bound listener sees a fully set view, and setData comes
   * last, once the recipient and listener are in place.
   */
  @Override
  public void handlePostBind(final TransferRecipientItemView object, int position) {
    OnModelBoundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    object.setData();
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Every setter calls onMutation before writing, which in Epoxy rejects changes to a model
   * already added to a controller, so set everything before adding.
   */
  @Override
  public TransferRecipientItemViewModel_ onBind(
      OnModelBoundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The optional unbound listener runs after the base class unbind.
   */
  @Override
  public void unbind(TransferRecipientItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferRecipientItemViewModel_ onUnbind(
      OnModelUnboundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told before the base class handles the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TransferRecipientItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferRecipientItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here too the listener runs before the base class sees the new visibility numbers.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransferRecipientItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferRecipientItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
  /**
   * The bit is set even for a null argument, so an explicit null still counts as assigned.
   */
  public TransferRecipientItemViewModel_ recipient(Recipient recipient) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.recipient = recipient;
    return this;
  }

  public Recipient recipient() {
    return recipient;
  }

  /**
   * Marks bit 1 the same way, whether or not the listener is null.
   */
  @Override
  public TransferRecipientItemViewModel_ clickListener(
      Function1<? super Recipient, Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function1<? super Recipient, Unit> clickListener() {
    return clickListener;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this generated type so the chain keeps its
   * type.
   */
  @Override
  public TransferRecipientItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in code, so a layout resource cannot be set.
   */
  @Override
  public TransferRecipientItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferRecipientItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Default span is the whole grid width, for example 4 of 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public TransferRecipientItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferRecipientItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns 0 because there is no layout resource to use as the view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
  /**
   * Returns the model to its unset state: listeners, values and assignment bits are cleared, then
   * the base class resets.
   */
  @Override
  public TransferRecipientItemViewModel_ reset() {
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

  /**
   * True makes Epoxy save and restore this view's state across recycling, keyed by the model id,
   * so ids must stay stable for the state to come back.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Equality used by diffing: same class, equal base model state, the same listeners set, and
   * equal recipients.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferRecipientItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransferRecipientItemViewModel_ that = (TransferRecipientItemViewModel_) o;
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

  /**
   * Mirrors equals: each listener adds 1 or 0 by presence and the recipient adds its hash, each
   * step multiplied by 31 in wrapping int arithmetic. Example: base 7 with only the click listener
   * set and recipient hash 5 gives 31*(7*31^5+5)+1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (recipient != null ? recipient.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only the recipient and the base model's text; listeners are left out.
   */
  @Override
  public String toString() {
    return "TransferRecipientItemViewModel_{" +
        "recipient_Recipient=" + recipient +
        "}" + super.toString();
  }
}
