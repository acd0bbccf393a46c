/*
 * Describes one payout-method row as an Epoxy model that builds and fills a PayoutMethodView in
 * code. Chained setters record image, text, selection, edit and click state, and each calls
 * onMutation first so the base model can refuse changes made at a disallowed time. On bind, the
 * values are pushed into the view; when a previous model of this type is given, only the values
 * that differ are re-sent. After the setters run, handlePostBind calls the view's onChanged.
 * equals and hashCode compare the data fields by value but the listeners and the Picasso instance
 * only by whether they are null, so the list diff rebinds a row only when its data or the presence
 * of a callback changes.
 */
package com.galrotro.android.payoutmethods;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFundingType;
import com.sebchlan.picassocompat.PicassoCompat;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The builder interface lets callers chain attribute setters. GeneratedModel supplies the
 * handlePreBind and handlePostBind hooks used around each bind.
 */
public class PayoutMethodViewModel_ extends com.airbnb.epoxy.EpoxyModel<PayoutMethodView> implements GeneratedModel<PayoutMethodView>, PayoutMethodViewModelBuilder {
  private OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> onModelBound;
  private OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> onModelUnbound;
  private OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> onModelVisibilityStateChanged;
  private OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> onModelVisibilityChanged;
  /**
   * Tracks which attributes were explicitly assigned. Only key sets bit 7 and only picasso sets
   * bit 11; reset clears every bit.
   */
  private final BitSet assignedAttributes = new BitSet(12);
  private String imageUrl_String = null;
  private String title_String = null;
  private String body_String = null;
  private boolean selectedPayout_Boolean = false;
  private PayoutMethod payoutMethod_PayoutMethod = null;
  private boolean editable_Boolean = false;
  private boolean selectionEnabled_Boolean = false;
  private String key_String;
  private PayoutMethodFundingType payoutMethodFundingType_PayoutMethodFundingType = null;
  /**
   * Both callbacks take the funding type, a String and the PayoutMethod. equals, hashCode and the
   * diffing bind compare them only as null or non-null.
   */
  private Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener_Function3 = null;
  private Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener_Function3 = null;
  private PicassoCompat picasso_PicassoCompat;

  /**
   * The view is created from the parent's context instead of being inflated from a layout, so the
   * layout methods below refuse to work. MATCH_PARENT width and WRAP_CONTENT height make each row
   * span the list and size to its content.
   */
  @Override
  public PayoutMethodView buildView(ViewGroup parent) {
    PayoutMethodView v = new PayoutMethodView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * A full bind pushes all twelve attributes every time, whatever was shown before. The view's
   * onChanged is not called here; handlePostBind calls it after this method returns, so the view
   * sees the complete set of values at once.
   */
  @Override
  public void bind(final PayoutMethodView object) {
    super.bind(object);
    object.setImageUrl(imageUrl_String);
    object.setEditListener(editListener_Function3);
    object.setPicasso(picasso_PicassoCompat);
    object.setPayoutMethodFundingType(payoutMethodFundingType_PayoutMethodFundingType);
    object.setEditable(editable_Boolean);
    object.setClickListener(clickListener_Function3);
    object.setTitle(title_String);
    object.setBody(body_String);
    object.setSelectedPayout(selectedPayout_Boolean);
    object.setPayoutMethod(payoutMethod_PayoutMethod);
    object.setSelectionEnabled(selectionEnabled_Boolean);
    object.setKey(key_String);
  }

  /**
   * Partial rebind reached through diffing. If the previous model is of another type, its fields
   * can't be compared, so this falls back to the full bind. Otherwise each setter runs only when
   * its value differs from the previous model's value.
   */
  @Override
  public void bind(final PayoutMethodView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PayoutMethodViewModel_)) {
      bind(object);
      return;
    }
    PayoutMethodViewModel_ that = (PayoutMethodViewModel_) previousModel;
    super.bind(object);
    // Strings and data objects differ when exactly one side is null or when equals is false. For
    // example, "a" against "a" skips the setter, and null against "a" calls it.
    if ((imageUrl_String == null) != (that.imageUrl_String == null) || (imageUrl_String != null && !this.imageUrl_String.equals(that.imageUrl_String))) {
      object.setImageUrl(imageUrl_String);
    }
    // Callbacks count as changed only when one side is null and the other isn't. Replacing one
    // non-null lambda with another non-null lambda does not call the setter. This matches equals,
    // which also ignores which instance is held.
    if ((editListener_Function3 == null) != (that.editListener_Function3 == null)) {
      object.setEditListener(editListener_Function3);
    }
    // The Picasso instance follows the same rule as the callbacks and is re-sent only when it
    // changes between null and non-null.
    if ((picasso_PicassoCompat == null) != (that.picasso_PicassoCompat == null)) {
      object.setPicasso(picasso_PicassoCompat);
    }
    if ((payoutMethodFundingType_PayoutMethodFundingType == null) != (that.payoutMethodFundingType_PayoutMethodFundingType == null) || (payoutMethodFundingType_PayoutMethodFundingType != null && !this.payoutMethodFundingType_PayoutMethodFundingType.equals(that.payoutMethodFundingType_PayoutMethodFundingType))) {
      object.setPayoutMethodFundingType(payoutMethodFundingType_PayoutMethodFundingType);
    }
    if (editable_Boolean != that.editable_Boolean) {
      object.setEditable(editable_Boolean);
    }
    if ((clickListener_Function3 == null) != (that.clickListener_Function3 == null)) {
      object.setClickListener(clickListener_Function3);
    }
    if ((title_String == null) != (that.title_String == null) || (title_String != null && !this.title_String.equals(that.title_String))) {
      object.setTitle(title_String);
    }
    if ((body_String == null) != (that.body_String == null) || (body_String != null && !this.body_String.equals(that.body_String))) {
      object.setBody(body_String);
    }
    if (selectedPayout_Boolean != that.selectedPayout_Boolean) {
      object.setSelectedPayout(selectedPayout_Boolean);
    }
    if ((payoutMethod_PayoutMethod == null) != (that.payoutMethod_PayoutMethod == null) || (payoutMethod_PayoutMethod != null && !this.payoutMethod_PayoutMethod.equals(that.payoutMethod_PayoutMethod))) {
      object.setPayoutMethod(payoutMethod_PayoutMethod);
    }
    if (selectionEnabled_Boolean != that.selectionEnabled_Boolean) {
      object.setSelectionEnabled(selectionEnabled_Boolean);
    }
    if ((key_String == null) != (that.key_String == null) || (key_String != null && !this.key_String.equals(that.key_String))) {
      object.setKey(key_String);
    }
  }

  /**
   * Left empty, so nothing runs before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PayoutMethodView object, int position) {
  }

  /**
   * Runs after either bind. The bound listener, if set, is told first, and then onChanged lets the
   * view act on all the values just set.
   */
  @Override
  public void handlePostBind(final PayoutMethodView object, int position) {
    if (onModelBound != null) {
      onModelBound.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Setting a listener goes through onMutation like any other attribute, and listener presence
   * takes part in equals and hashCode.
   */
  @Override
  public PayoutMethodViewModel_ onBind(
      OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();

    this.onModelBound = listener;
    return this;
  }

  @Override
  public void unbind(PayoutMethodView object) {
    super.unbind(object);
    if (onModelUnbound != null) {
      onModelUnbound.onModelUnbound(this, object);
    }
  }

  @Override
  public PayoutMethodViewModel_ onUnbind(
      OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();

    this.onModelUnbound = listener;
    return this;
  }

  /**
   * The registered listener, if any, receives the new state before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final PayoutMethodView object) {
    if (onModelVisibilityStateChanged != null) {
      onModelVisibilityStateChanged.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PayoutMethodViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();

    this.onModelVisibilityStateChanged = listener;
    return this;
  }

  /**
   * Forwards the visible fractions and pixel sizes to the listener, if one is set, and then to the
   * base model in that order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PayoutMethodView object) {
    if (onModelVisibilityChanged != null) {
      onModelVisibilityChanged.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PayoutMethodViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();

    this.onModelVisibilityChanged = listener;
    return this;
  }

  public PayoutMethodViewModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl_String = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl_String;
  }

  public PayoutMethodViewModel_ title(String title) {
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  public PayoutMethodViewModel_ body(String body) {
    onMutation();
    this.body_String = body;
    return this;
  }

  public String body() {
    return body_String;
  }

  public PayoutMethodViewModel_ selectedPayout(boolean selectedPayout) {
    onMutation();
    this.selectedPayout_Boolean = selectedPayout;
    return this;
  }

  public boolean selectedPayout() {
    return selectedPayout_Boolean;
  }

  public PayoutMethodViewModel_ payoutMethod(PayoutMethod payoutMethod) {
    onMutation();
    this.payoutMethod_PayoutMethod = payoutMethod;
    return this;
  }

  public PayoutMethod payoutMethod() {
    return payoutMethod_PayoutMethod;
  }

  public PayoutMethodViewModel_ editable(boolean editable) {
    onMutation();
    this.editable_Boolean = editable;
    return this;
  }

  public boolean editable() {
    return editable_Boolean;
  }

  public PayoutMethodViewModel_ selectionEnabled(boolean selectionEnabled) {
    onMutation();
    this.selectionEnabled_Boolean = selectionEnabled;
    return this;
  }

  public boolean selectionEnabled() {
    return selectionEnabled_Boolean;
  }

  /**
   * key is one of only two setters that mark assignedAttributes (bit 7). Unlike the id methods
   * below, it does not set the model id.
   */
  public PayoutMethodViewModel_ key(String key) {
    assignedAttributes.set(7);
    onMutation();
    this.key_String = key;
    return this;
  }

  public String key() {
    return key_String;
  }

  public PayoutMethodViewModel_ payoutMethodFundingType(
      PayoutMethodFundingType payoutMethodFundingType) {
    onMutation();
    this.payoutMethodFundingType_PayoutMethodFundingType = payoutMethodFundingType;
    return this;
  }

  public PayoutMethodFundingType payoutMethodFundingType() {
    return payoutMethodFundingType_PayoutMethodFundingType;
  }

  public PayoutMethodViewModel_ clickListener(
      Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener) {
    onMutation();
    this.clickListener_Function3 = clickListener;
    return this;
  }

  public Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener(
      ) {
    return clickListener_Function3;
  }

  public PayoutMethodViewModel_ editListener(
      Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener) {
    onMutation();
    this.editListener_Function3 = editListener;
    return this;
  }

  public Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener(
      ) {
    return editListener_Function3;
  }

  /**
   * Marks bit 11 in assignedAttributes before storing the Picasso instance.
   */
  public PayoutMethodViewModel_ picasso(PicassoCompat picasso) {
    assignedAttributes.set(11);
    onMutation();
    this.picasso_PicassoCompat = picasso;
    return this;
  }

  public PicassoCompat picasso() {
    return picasso_PicassoCompat;
  }

  /**
   * The id overloads defer to the base model and only narrow the return type so chaining keeps
   * this model's setters.
   */
  @Override
  public PayoutMethodViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in code, so this model has no layout resource to set and always throws.
   */
  @Override
  public PayoutMethodViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PayoutMethodViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PayoutMethodViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the whole span count, so in a grid each row fills a full line; with 3 spans it returns
   * 3 whatever the position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns a fixed 0 instead of a layout-based type, because getDefaultLayout has no layout to
   * return.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, the assigned-attribute bits and every attribute back to its field
   * default, then lets the base model reset its own state. The defaults are null for references
   * and false for flags.
   */
  @Override
  public PayoutMethodViewModel_ reset() {
    onModelBound = null;
    onModelUnbound = null;
    onModelVisibilityStateChanged = null;
    onModelVisibilityChanged = null;
    assignedAttributes.clear();
    imageUrl_String = null;
    title_String = null;
    body_String = null;
    selectedPayout_Boolean = false;
    payoutMethod_PayoutMethod = null;
    editable_Boolean = false;
    selectionEnabled_Boolean = false;
    key_String = null;
    payoutMethodFundingType_PayoutMethodFundingType = null;
    clickListener_Function3 = null;
    editListener_Function3 = null;
    picasso_PicassoCompat = null;
    super.reset();
    return this;
  }

  /**
   * super.equals is checked first, so models from the base model's point of view must already
   * match before any field here is compared. Listeners are compared only by whether they are null.
   * Two models whose click lambdas are different instances but whose data match are equal, which
   * keeps diffing from rebinding the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PayoutMethodViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    PayoutMethodViewModel_ that = (PayoutMethodViewModel_) o;

    if ((onModelBound == null) != (that.onModelBound == null)) {
      return false;
    }
    if ((onModelUnbound == null) != (that.onModelUnbound == null)) {
      return false;
    }
    if ((onModelVisibilityStateChanged == null) != (that.onModelVisibilityStateChanged == null)) {
      return false;
    }
    if ((onModelVisibilityChanged == null) != (that.onModelVisibilityChanged == null)) {
      return false;
    }
    if (imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null) {
      return false;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (body_String != null ? !body_String.equals(that.body_String) : that.body_String != null) {
      return false;
    }
    if (selectedPayout_Boolean != that.selectedPayout_Boolean) {
      return false;
    }
    if (payoutMethod_PayoutMethod != null ? !payoutMethod_PayoutMethod.equals(that.payoutMethod_PayoutMethod) : that.payoutMethod_PayoutMethod != null) {
      return false;
    }
    if (editable_Boolean != that.editable_Boolean) {
      return false;
    }
    if (selectionEnabled_Boolean != that.selectionEnabled_Boolean) {
      return false;
    }
    if (key_String != null ? !key_String.equals(that.key_String) : that.key_String != null) {
      return false;
    }
    if (payoutMethodFundingType_PayoutMethodFundingType != null ? !payoutMethodFundingType_PayoutMethodFundingType.equals(that.payoutMethodFundingType_PayoutMethodFundingType) : that.payoutMethodFundingType_PayoutMethodFundingType != null) {
      return false;
    }
    if ((clickListener_Function3 == null) != (that.clickListener_Function3 == null)) {
      return false;
    }
    if ((editListener_Function3 == null) != (that.editListener_Function3 == null)) {
      return false;
    }
    if ((picasso_PicassoCompat == null) != (that.picasso_PicassoCompat == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, folding each with 31. Data fields contribute their own
   * hashCode, while listeners, Picasso and the flags contribute 1 or 0. For example, a model with
   * only selectedPayout set to true differs from the default one in that field's step (1 instead
   * of 0). Equal models therefore always hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBound != null ? 1 : 0);
    result = 31 * result + (onModelUnbound != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged != null ? 1 : 0);
    result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (body_String != null ? body_String.hashCode() : 0);
    result = 31 * result + (selectedPayout_Boolean ? 1 : 0);
    result = 31 * result + (payoutMethod_PayoutMethod != null ? payoutMethod_PayoutMethod.hashCode() : 0);
    result = 31 * result + (editable_Boolean ? 1 : 0);
    result = 31 * result + (selectionEnabled_Boolean ? 1 : 0);
    result = 31 * result + (key_String != null ? key_String.hashCode() : 0);
    result = 31 * result + (payoutMethodFundingType_PayoutMethodFundingType != null ? payoutMethodFundingType_PayoutMethodFundingType.hashCode() : 0);
    result = 31 * result + (clickListener_Function3 != null ? 1 : 0);
    result = 31 * result + (editListener_Function3 != null ? 1 : 0);
    result = 31 * result + (picasso_PicassoCompat != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the data fields and the Picasso instance, then appends the base model's text. The
   * listeners and callbacks are left out.
   */
  @Override
  public String toString() {
    return "PayoutMethodViewModel_{" +
        "imageUrl_String=" + imageUrl_String +
        ", title_String=" + title_String +
        ", body_String=" + body_String +
        ", selectedPayout_Boolean=" + selectedPayout_Boolean +
        ", payoutMethod_PayoutMethod=" + payoutMethod_PayoutMethod +
        ", editable_Boolean=" + editable_Boolean +
        ", selectionEnabled_Boolean=" + selectionEnabled_Boolean +
        ", key_String=" + key_String +
        ", payoutMethodFundingType_PayoutMethodFundingType=" + payoutMethodFundingType_PayoutMethodFundingType +
        ", picasso_PicassoCompat=" + picasso_PicassoCompat +
        "}" + super.toString();
  }
}
