/*
 * Describes one payment-method row for an Epoxy-driven list: it holds a PaymentMethod, four
 * display flags and a row listener, builds a TransferAcceptPaymentMethodItemView in code and
 * pushes those values into it. Callers chain the setters, each of which calls onMutation before
 * storing its value. Epoxy then calls buildView, one of the bind methods, and finally
 * handlePostBind. When the previous model for the same position is of this class, bind re-applies
 * only the values that differ, and equals and hashCode compare the same fields so Epoxy can tell
 * whether a row changed.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.checkout.PaymentMethod;

import java.util.BitSet;

public class TransferAcceptPaymentMethodItemViewModel_ extends EpoxyModel<TransferAcceptPaymentMethodItemView> implements GeneratedModel<TransferAcceptPaymentMethodItemView>, TransferAcceptPaymentMethodItemViewModelBuilder {
  /**
   * The four lifecycle callbacks are optional: each stays null until set through onBind, onUnbind
   * or an onVisibility setter, and each is invoked only when non-null.
   */
  private OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private PaymentMethod paymentMethod;

  private boolean checked;

  private boolean showSelection;

  private boolean recoupment;

  private boolean showLoading;

  private TransferAcceptPaymentMethodItemView.Listener listener;

  /**
   * Every flag starts false and the listener starts null. paymentMethod starts null through the
   * field default, and reset restores this same state.
   */
  public TransferAcceptPaymentMethodItemViewModel_() {
    super();
    this.checked = false;
    this.showSelection = false;
    this.recoupment = false;
    this.showLoading = false;
    this.listener = null;
  }

  @Override
  public TransferAcceptPaymentMethodItemView buildView(ViewGroup parent) {
    // MATCH_PARENT width with WRAP_CONTENT height makes the row span the parent's width while
    // taking the height its content needs.
    TransferAcceptPaymentMethodItemView view = new TransferAcceptPaymentMethodItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(TransferAcceptPaymentMethodItemView object) {
    // Full bind pushes every property on each call, whatever the view showed before, so a recycled
    // view never keeps another row's values.
    super.bind(object);
    object.setPaymentMethod(paymentMethod);
    object.setShowLoading(showLoading);
    object.setChecked(checked);
    object.setShowSelection(showSelection);
    object.setListener(listener);
    object.setRecoupment(recoupment);
  }

  @Override
  public void bind(TransferAcceptPaymentMethodItemView object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so both a null and a different model class fall
    // back to a full bind.
    if (!(previousModel instanceof TransferAcceptPaymentMethodItemViewModel_)) {
      bind(object);
      return;
    }
    TransferAcceptPaymentMethodItemViewModel_ that = (TransferAcceptPaymentMethodItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: null against null skips the setter, while null against a method, or
    // two unequal methods, re-sets it.
    if ((paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null)) {
      object.setPaymentMethod(paymentMethod);
    }
    if ((showLoading != that.showLoading)) {
      object.setShowLoading(showLoading);
    }
    // Example: previous checked=false and new checked=true with all else equal means
    // setChecked(true) is the only setter that runs here.
    if ((checked != that.checked)) {
      object.setChecked(checked);
    }
    if ((showSelection != that.showSelection)) {
      object.setShowSelection(showSelection);
    }
    // Listeners are compared only by whether they are null, so going from one non-null listener to
    // another does not call setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((recoupment != that.recoupment)) {
      object.setRecoupment(recoupment);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final TransferAcceptPaymentMethodItemView object, final int position) {
  }

  @Override
  public void handlePostBind(final TransferAcceptPaymentMethodItemView object, int position) {
    // The bound listener sees the view after all of bind's setters have run and before onChanged
    // is called.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after every bind path, full or diff, so the view receives it once its
    // properties hold the new state.
    object.onChanged();
  }

  public TransferAcceptPaymentMethodItemViewModel_ onBind(
      OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    // onMutation is called before the field changes, as in every setter, so Epoxy can check the
    // change against the model's current state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferAcceptPaymentMethodItemView object) {
    // The superclass unbind runs first and the optional unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TransferAcceptPaymentMethodItemViewModel_ onUnbind(
      OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TransferAcceptPaymentMethodItemView object) {
    // The optional listener is notified before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TransferAcceptPaymentMethodItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransferAcceptPaymentMethodItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TransferAcceptPaymentMethodItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Accepts null; a null method then reaches the view through setPaymentMethod in bind.
   */
  public TransferAcceptPaymentMethodItemViewModel_ paymentMethod(PaymentMethod paymentMethod) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.paymentMethod = paymentMethod;
    return this;
  }

  public PaymentMethod paymentMethod() {
    return paymentMethod;
  }

  public TransferAcceptPaymentMethodItemViewModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public boolean checked() {
    return checked;
  }

  public TransferAcceptPaymentMethodItemViewModel_ showSelection(boolean showSelection) {
    onMutation();
    this.showSelection = showSelection;
    return this;
  }

  public boolean showSelection() {
    return showSelection;
  }

  public TransferAcceptPaymentMethodItemViewModel_ recoupment(boolean recoupment) {
    onMutation();
    this.recoupment = recoupment;
    return this;
  }

  public boolean recoupment() {
    return recoupment;
  }

  public TransferAcceptPaymentMethodItemViewModel_ showLoading(boolean showLoading) {
    onMutation();
    this.showLoading = showLoading;
    return this;
  }

  public boolean showLoading() {
    return showLoading;
  }

  /**
   * The listener is stored as given; equals, hashCode and diff bind only look at whether it is
   * null.
   */
  public TransferAcceptPaymentMethodItemViewModel_ listener(TransferAcceptPaymentMethodItemView.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public TransferAcceptPaymentMethodItemView.Listener listener() {
    return listener;
  }

  /**
   * The id overloads delegate to EpoxyModel and return this, so the id can sit anywhere in a
   * setter chain.
   */
  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This row has no layout resource because buildView creates the view in code, so setting one
   * throws at once.
   */
  @Override
  public TransferAcceptPaymentMethodItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The row always fills a whole row of a grid: with 3 spans it takes all 3, ignoring position and
   * item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Matches layout(int): no default layout exists, and a caller asking for one gets an exception.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Clears all listeners and properties back to the constructor defaults before letting the
   * superclass reset its own state.
   */
  public TransferAcceptPaymentMethodItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.paymentMethod = null;
    this.checked = false;
    this.showSelection = false;
    this.recoupment = false;
    this.showLoading = false;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance short-circuits; a different class or unequal superclass state ends the check
    // before any field is read.
    if (o == this) return true;
    if (!(o instanceof TransferAcceptPaymentMethodItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferAcceptPaymentMethodItemViewModel_ that = (TransferAcceptPaymentMethodItemViewModel_) o;
    // Callbacks count only by presence: two models with different non-null bound listeners still
    // compare equal here.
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
    // The payment method is compared with its own equals, so two distinct PaymentMethod objects
    // holding equal data count as the same row.
    if (paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (showSelection != that.showSelection) {
      return false;
    }
    if (recoupment != that.recoupment) {
      return false;
    }
    if (showLoading != that.showLoading) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result times 31 plus its value, in the same order and with the same
    // null-only treatment of listeners as equals. Example: flipping checked adds its 1 and then
    // multiplies by 31 four more times, changing the hash by 31^4 = 923521, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (showSelection ? 1 : 0);
    result = 31 * result + (recoupment ? 1 : 0);
    result = 31 * result + (showLoading ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener callbacks are left out of the text; the superclass string is appended after the
    // closing brace.
    return "TransferAcceptPaymentMethodItemViewModel_{"
        + "paymentMethod_PaymentMethod=" + paymentMethod
        + ", checked_Boolean=" + checked
        + ", showSelection_Boolean=" + showSelection
        + ", recoupment_Boolean=" + recoupment
        + ", showLoading_Boolean=" + showLoading
        + ", listener_Listener=" + listener
        + "}"
        + super.toString();
  }
}
