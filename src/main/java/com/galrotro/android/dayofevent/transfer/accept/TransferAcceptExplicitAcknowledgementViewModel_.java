/*
 * Describes one full-width row in an Epoxy list that shows an explicit acknowledgement on a
 * TransferAcceptExplicitAcknowledgementView, which the model builds in code. The row carries the
 * acknowledgement data, the acknowledged and show-required-error flags, a change listener and a
 * link launcher. The fluent setters call onMutation before writing a field, so values are filled
 * in while the list is built and then read by bind. When rebinding over a previous model of the
 * same class, only changed values are pushed to the view. Callbacks are compared only by whether
 * they are null, and equals and hashCode follow that same rule.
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
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

import java.util.BitSet;

public class TransferAcceptExplicitAcknowledgementViewModel_ extends EpoxyModel<TransferAcceptExplicitAcknowledgementView>
    implements GeneratedModel<TransferAcceptExplicitAcknowledgementView>, TransferAcceptExplicitAcknowledgementViewModelBuilder {
  private OnModelBoundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks set attributes by index, with room for five; only the data setter marks one (bit 2),
   * and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private boolean showRequiredError_Boolean = false;
  private boolean acknowledged_Boolean = false;
  /**
   * No default, so bind passes null to the view's setData unless data was called.
   */
  private com.galrotro.domain.common.model.acknowledgements.Acknowledgement.Explicit data_Explicit;
  /**
   * Null by default; bind hands this straight to the view, so a row built without a listener gets
   * a null listener.
   */
  private TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener_OnAcknowledgementChangeListener = (TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener) null;
  private com.galrotro.android.ui.navigation.LinkLauncher linkLauncher_LinkLauncher = (com.galrotro.android.ui.navigation.LinkLauncher) null;

  @Override
  public TransferAcceptExplicitAcknowledgementView buildView(ViewGroup parent) {
    // Built in code with the parent's context rather than inflated, which is why layout and
    // getDefaultLayout both throw.
    TransferAcceptExplicitAcknowledgementView v = new TransferAcceptExplicitAcknowledgementView(parent.getContext());
    // Fills the parent's width and wraps its content's height; margin params let a parent apply
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final TransferAcceptExplicitAcknowledgementView object) {
    // Pushes every value, including nulls and false flags, so a reused view keeps nothing from the
    // row it showed before.
    super.bind(object);
    object.setLinkLauncher(linkLauncher_LinkLauncher);
    object.setData(data_Explicit);
    object.setShowRequiredError(showRequiredError_Boolean);
    object.setListener(listener_OnAcknowledgementChangeListener);
    object.setAcknowledged(acknowledged_Boolean);
  }

  @Override
  @SuppressWarnings({"NonEquivalentEqualsMethod", "unchecked"})
  public void bind(final TransferAcceptExplicitAcknowledgementView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TransferAcceptExplicitAcknowledgementViewModel_)) {
      bind(object);
      return;
    }
    TransferAcceptExplicitAcknowledgementViewModel_ that = (TransferAcceptExplicitAcknowledgementViewModel_) previousModel;
    super.bind(object);
    // Only a switch between null and non-null reaches the view; swapping one non-null launcher for
    // another leaves the view's current one in place.
    if ((this.linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      object.setLinkLauncher(linkLauncher_LinkLauncher);
    }
    // Null-safe comparison: null against null counts as unchanged, and null against a value counts
    // as changed.
    if (data_Explicit != null ? !data_Explicit.equals(that.data_Explicit) : that.data_Explicit != null) {
      object.setData(data_Explicit);
    }
    if (showRequiredError_Boolean != that.showRequiredError_Boolean) {
      object.setShowRequiredError(showRequiredError_Boolean);
    }
    // As with the launcher, only a null/non-null switch triggers setListener.
    if ((this.listener_OnAcknowledgementChangeListener == null) != (that.listener_OnAcknowledgementChangeListener == null)) {
      object.setListener(listener_OnAcknowledgementChangeListener);
    }
    if (acknowledged_Boolean != that.acknowledged_Boolean) {
      object.setAcknowledged(acknowledged_Boolean);
    }
  }

  @Override
  public void handlePostBind(final TransferAcceptExplicitAcknowledgementView object,
      int position) {
    // The bound listener sees the view after all setters ran but before onChanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Called after each bind, including a diffing bind that pushed no setter at all.
    object.onChanged();
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ onBind(
      OnModelBoundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    // onMutation runs before the write, letting Epoxy reject changes to a model already added to a
    // built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferAcceptExplicitAcknowledgementView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the callbacks from the view so a reused view stops calling the old listener or
    // launcher; data and flags stay until the next bind.
    object.setListener((TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener) null);
    object.setLinkLauncher((com.galrotro.android.ui.navigation.LinkLauncher) null);
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ onUnbind(
      OnModelUnboundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TransferAcceptExplicitAcknowledgementView object) {
    // The model's own listener runs before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final TransferAcceptExplicitAcknowledgementView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ showRequiredError(boolean showRequiredError) {
    onMutation();
    this.showRequiredError_Boolean = showRequiredError;
    return this;
  }

  public boolean showRequiredError() {
    return showRequiredError_Boolean;
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ acknowledged(boolean acknowledged) {
    onMutation();
    this.acknowledged_Boolean = acknowledged;
    return this;
  }

  public boolean acknowledged() {
    return acknowledged_Boolean;
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ data(
      com.galrotro.domain.common.model.acknowledgements.Acknowledgement.Explicit data) {
    // Only this setter records its attribute in the BitSet; the other setters leave it untouched.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.data_Explicit = data;
    return this;
  }

  public com.galrotro.domain.common.model.acknowledgements.Acknowledgement.Explicit data() {
    return data_Explicit;
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ listener(
      TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener) {
    onMutation();
    this.listener_OnAcknowledgementChangeListener = listener;
    return this;
  }

  public TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener() {
    return listener_OnAcknowledgementChangeListener;
  }

  public TransferAcceptExplicitAcknowledgementViewModel_ linkLauncher(
      com.galrotro.android.ui.navigation.LinkLauncher linkLauncher) {
    onMutation();
    this.linkLauncher_LinkLauncher = linkLauncher;
    return this;
  }

  public com.galrotro.android.ui.navigation.LinkLauncher linkLauncher() {
    return linkLauncher_LinkLauncher;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(long id) {
    // Each id overload defers to the base and returns this type so a chain can go on to this
    // model's setters.
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource has no place here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ reset() {
    // Returns every field to its declared default, listeners and attribute bits included, before
    // the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    showRequiredError_Boolean = false;
    acknowledged_Boolean = false;
    data_Explicit = null;
    listener_OnAcknowledgementChangeListener = (TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener) null;
    linkLauncher_LinkLauncher = (com.galrotro.android.ui.navigation.LinkLauncher) null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferAcceptExplicitAcknowledgementView object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    // Since callbacks count only as present or absent, two models that hold different non-null
    // listeners or launchers but match otherwise are equal.
    if (o == this) return true;
    if (!(o instanceof TransferAcceptExplicitAcknowledgementViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferAcceptExplicitAcknowledgementViewModel_ that = (TransferAcceptExplicitAcknowledgementViewModel_) o;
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
    if (showRequiredError_Boolean != that.showRequiredError_Boolean) {
      return false;
    }
    if (acknowledged_Boolean != that.acknowledged_Boolean) {
      return false;
    }
    if (data_Explicit != null ? !data_Explicit.equals(that.data_Explicit) : that.data_Explicit != null) {
      return false;
    }
    if ((listener_OnAcknowledgementChangeListener == null) != (that.listener_OnAcknowledgementChangeListener == null)) {
      return false;
    }
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each step computes 31 * result plus a term; for example, with acknowledged
    // true the term at that step is 1, and a non-null listener adds 1 whatever its identity.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showRequiredError_Boolean ? 1 : 0);
    result = 31 * result + (acknowledged_Boolean ? 1 : 0);
    result = 31 * result + (data_Explicit != null ? data_Explicit.hashCode() : 0);
    result = 31 * result + (listener_OnAcknowledgementChangeListener != null ? 1 : 0);
    result = 31 * result + (linkLauncher_LinkLauncher != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four bound, unbound and visibility listeners are not printed; the base model's text
    // follows the closing brace.
    return "TransferAcceptExplicitAcknowledgementViewModel_{"
        + "showRequiredError_Boolean=" + showRequiredError_Boolean
        + ", acknowledged_Boolean=" + acknowledged_Boolean
        + ", data_Explicit=" + data_Explicit
        + ", listener_OnAcknowledgementChangeListener=" + listener_OnAcknowledgementChangeListener
        + ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row, for example 3 of 3 columns in a three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
