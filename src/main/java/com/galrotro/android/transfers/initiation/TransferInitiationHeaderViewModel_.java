/*
 * Builds and binds a TransferInitiationHeaderView for an Epoxy list, driven by a single
 * TransfersEventResponse.Header value. Setup goes through chained setters. Epoxy later calls
 * buildView to make the view in code and bind to hand it the header. It then calls handlePostBind,
 * which notifies the bound listener and afterwards calls setData on the view. The header and the
 * presence of each of four optional listeners decide equality, which is what lets a diff skip or
 * redo the binding. The row always spans the whole grid.
 */
package com.galrotro.android.transfers.initiation;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.transfers.api.model.TransfersEventResponse;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class TransferInitiationHeaderViewModel_ extends EpoxyModel<TransferInitiationHeaderView> implements GeneratedModel<TransferInitiationHeaderView>, TransferInitiationHeaderViewModelBuilder {
  /**
   * The four listener fields stay null until their chained setters are called and go back to null
   * on reset.
   */
  private OnModelBoundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by header(...) whether or not the value passed is null, and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  /**
   * The only data pushed into the view; a null header is stored and forwarded to setHeader without
   * any check.
   */
  private TransfersEventResponse.Header header;

  /**
   * Makes the view from the parent's context with no layout resource, which is why both layout
   * hooks throw; width matches the parent and height wraps the content.
   */
  @Override
  public TransferInitiationHeaderView buildView(ViewGroup parent) {
    final TransferInitiationHeaderView view = new TransferInitiationHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(TransferInitiationHeaderView object) {
    super.bind(object);
    object.setHeader(header);
  }

  /**
   * Used when this model takes the place of an earlier one. A previous model of another class
   * causes a full bind. Otherwise setHeader runs only if the headers differ under a null-safe
   * equals check. For example, an unchanged non-null header leaves the view untouched, while a
   * header changed to null calls setHeader(null).
   */
  @Override
  public void bind(TransferInitiationHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TransferInitiationHeaderViewModel_)) {
      bind(object);
      return;
    }
    TransferInitiationHeaderViewModel_ that = (TransferInitiationHeaderViewModel_) previousModel;
    // The base-class bind runs on this path too, so both paths share the same base behaviour.
    super.bind(object);
    if ((header != null ? !header.equals(that.header) : that.header != null)) {
      object.setHeader(header);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferInitiationHeaderView object, final int position) {
  }

  /**
   * Called after bind, so the header is already on the view when setData runs; the bound listener
   * is told first, along with the adapter position.
   */
  @Override
  public void handlePostBind(final TransferInitiationHeaderView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  /**
   * onMutation comes before the assignment so the base class can check the change; every listener
   * setter and header(...) do the same and return this for chaining.
   */
  public TransferInitiationHeaderViewModel_ onBind(
      OnModelBoundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbind listener is notified only after the base class unbind has run.
   */
  @Override
  public void unbind(TransferInitiationHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TransferInitiationHeaderViewModel_ onUnbind(
      OnModelUnboundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener sees the visibility state before the base class handles it, the reverse of the
   * order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final TransferInitiationHeaderView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TransferInitiationHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards all four measurements to the listener first and then to the base class, with the view
   * last in the base call.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TransferInitiationHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TransferInitiationHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets bit 0 of assignedAttributes, calls onMutation, then stores the header.
   */
  @Override
  public TransferInitiationHeaderViewModel_ header(TransfersEventResponse.Header header) {
    assignedAttributes.set(0);
    onMutation();
    this.header = header;
    return this;
  }

  public TransfersEventResponse.Header header() {
    return this.header;
  }

  /**
   * The id overloads pass their arguments to the base class and return this as the concrete type,
   * so a chain can still reach header and the listener setters.
   */
  @Override
  public TransferInitiationHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(CharSequence s1, CharSequence... s2) {
    super.id(s1, s2);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(CharSequence s, long id) {
    super.id(s, id);
    return this;
  }

  /**
   * Always throws: the view is built only in buildView, so a layout id has no use here.
   */
  @Override
  public TransferInitiationHeaderViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferInitiationHeaderViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public TransferInitiationHeaderViewModel_ show() {
    super.show();
    return this;
  }

  public TransferInitiationHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returning true asks Epoxy to keep and restore this row's view state.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Clears this class's fields and the attribute bit first, then the base-class state, leaving a
   * model that can be configured again.
   */
  @Override
  public TransferInitiationHeaderViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    header = null;
    super.reset();
    return this;
  }

  /**
   * After the base-class check, each listener counts only as present or absent, so two models with
   * different non-null unbind listeners and equal headers are equal. The header is then compared
   * null-safely with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferInitiationHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferInitiationHeaderViewModel_ that = (TransferInitiationHeaderViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (header != null ? !header.equals(that.header) : that.header != null) return false;
    return true;
  }

  /**
   * Matches equals by adding 1 for each set listener and the header's hash last. With base hash h,
   * no listeners and a header hashing to k, the result is h * 31^5 + k.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferInitiationHeaderViewModel_{" +
        "header_Header=" + header +
        "}" + super.toString();
  }

  /**
   * Ignores position and item count and returns the whole span count, for example 4 of 4, so the
   * header always takes a full row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
