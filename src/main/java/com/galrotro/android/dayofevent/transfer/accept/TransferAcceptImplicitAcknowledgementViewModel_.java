/*
 * Epoxy model that builds a TransferAcceptImplicitAcknowledgementView in code and pushes two
 * attributes into it: an Acknowledgement.Implicit and an optional LinkLauncher. The chained
 * setters call onMutation and then record each value. bind copies both values into the view, and
 * the two-argument bind copies only what differs from the previous model, so a recycled view is
 * not reset needlessly. Optional bound, unbound and visibility listeners are called around the
 * matching lifecycle events. equals and hashCode, which Epoxy's diffing relies on, compare the
 * acknowledgement by value but compare the listeners and the launcher only by whether they are
 * set.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
public class TransferAcceptImplicitAcknowledgementViewModel_ extends EpoxyModel<TransferAcceptImplicitAcknowledgementView> implements GeneratedModel<TransferAcceptImplicitAcknowledgementView>, TransferAcceptImplicitAcknowledgementViewModelBuilder {
  private OnModelBoundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Two bits wide; data() sets bit 0 and reset() clears the whole set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private Acknowledgement.Implicit data_Implicit;
  /**
   * Starts null and may stay null; unbind also pushes null to the view, so a recycled view does
   * not keep this model's launcher.
   */
  private LinkLauncher linkLauncher_LinkLauncher = null;

  public TransferAcceptImplicitAcknowledgementViewModel_() {
    super();
  }

  @NonNull
  @Override
  public TransferAcceptImplicitAcknowledgementView buildView(@NonNull ViewGroup parent) {
    // The view is built from the parent's context and given full width and content height.
    // getSpanSize likewise returns the whole span count, so the item takes a full row in a grid.
    TransferAcceptImplicitAcknowledgementView view = new TransferAcceptImplicitAcknowledgementView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(TransferAcceptImplicitAcknowledgementView object) {
    super.bind(object);
    // The launcher is applied before the data on every full bind, and the partial bind below keeps
    // the same order.
    object.setLinkLauncher(linkLauncher_LinkLauncher);
    object.setData(data_Implicit);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(TransferAcceptImplicitAcknowledgementView object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so both
    // attributes are applied.
    if (!(previousModel instanceof TransferAcceptImplicitAcknowledgementViewModel_)) {
      bind(object);
      return;
    }
    TransferAcceptImplicitAcknowledgementViewModel_ that = (TransferAcceptImplicitAcknowledgementViewModel_) previousModel;
    super.bind(object);
    // The launcher is compared only by null-ness. Going from null to a launcher, or back to null,
    // re-applies it, but replacing one non-null launcher with another leaves the view's existing
    // launcher in place, which matches how equals treats this field.
    if ((this.linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      object.setLinkLauncher(linkLauncher_LinkLauncher);
    }
    // Null-safe equality check. With both values null, nothing is set. With this model's data null
    // and the previous data non-null, setData(null) is called. Two equal non-null values skip the
    // call.
    if (data_Implicit != null ? !data_Implicit.equals(that.data_Implicit) : that.data_Implicit != null) {
      object.setData(data_Implicit);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferAcceptImplicitAcknowledgementView object, final int position) {
  }

  @Override
  public void handlePostBind(final TransferAcceptImplicitAcknowledgementView object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after every bind, full or partial, and after the bound listener, so onChanged is called
    // only once the data and launcher have been applied.
    object.onChanged();
  }

  @NonNull
  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onBind(
      OnModelBoundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelBoundListener) {
    // onMutation comes before the field is overwritten, so Epoxy can reject a change to a model it
    // already holds; every setter in this class follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TransferAcceptImplicitAcknowledgementView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the launcher is cleared on unbind; the data stays on the view until the next bind
    // overwrites it.
    object.setLinkLauncher(null);
  }

  @NonNull
  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onUnbind(
      OnModelUnboundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull final TransferAcceptImplicitAcknowledgementView object) {
    // The listener is told before the base class handles the new state, and onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @NonNull
  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      @NonNull final TransferAcceptImplicitAcknowledgementView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @NonNull
  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @NonNull
  public TransferAcceptImplicitAcknowledgementViewModel_ data(Acknowledgement.Implicit data) {
    // Marks data as assigned even when the value passed in is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Implicit = data;
    return this;
  }

  @Nullable
  public Acknowledgement.Implicit data() {
    return data_Implicit;
  }

  @NonNull
  public TransferAcceptImplicitAcknowledgementViewModel_ linkLauncher(
      @Nullable LinkLauncher linkLauncher) {
    onMutation();
    this.linkLauncher_LinkLauncher = linkLauncher;
    return this;
  }

  @Nullable
  public LinkLauncher linkLauncher() {
    return linkLauncher_LinkLauncher;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this typed model, so id calls can be
    // chained with the setters above.
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ layout(@LayoutRes int layoutRes) {
    // The view has no layout resource, so choosing one is refused outright, as getDefaultLayout
    // does below.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id because there is none; Epoxy then gives each such model
    // class its own view type.
    return 0;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ reset() {
    // Clears the listeners, the assigned bits and both attributes before the base reset, which
    // returns the model to its just-constructed state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_Implicit = null;
    linkLauncher_LinkLauncher = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferAcceptImplicitAcknowledgementViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferAcceptImplicitAcknowledgementViewModel_ that = (TransferAcceptImplicitAcknowledgementViewModel_) o;
    // Listeners only count as equal when both are set or both are unset; their identity is
    // ignored, so swapping one listener for another does not make two models differ.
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
    if (data_Implicit != null ? !data_Implicit.equals(that.data_Implicit) : that.data_Implicit != null) {
      return false;
    }
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Mirrors equals: listeners and launcher contribute a presence flag of 1 or 0, and the data
    // contributes its own hash, so equal models always hash the same.
    result = 31 * result + (data_Implicit != null ? data_Implicit.hashCode() : 0);
    result = 31 * result + (linkLauncher_LinkLauncher != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the two attributes followed by the base model's text; the listeners are left out.
    return "TransferAcceptImplicitAcknowledgementViewModel_{"
        + "data_Implicit=" + data_Implicit
        + ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher
        + "}"
        + super.toString();
  }
}
