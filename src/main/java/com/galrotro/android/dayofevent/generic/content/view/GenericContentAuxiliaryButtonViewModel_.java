/*
 * Epoxy model that creates GenericContentAuxiliaryButtonView in code rather than from a layout
 * resource. On bind it pushes three attributes into the view: the action pair, the listener and
 * the content context. Each setter records the assigned attribute in a bitset and calls onMutation
 * before storing the value. The diff-aware bind compares against the previous model and calls only
 * the setters whose values changed. Listeners count only by whether they are null, both there and
 * in equals and hashCode. After every bind, the optional bound callback runs and then the view's
 * onChanged.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "WeakerAccess",
    "MethodDoesntCallSuperMethod",
    "PointlessBooleanExpression",
    "RedundantSuppression"
})
public class GenericContentAuxiliaryButtonViewModel_ extends EpoxyModel<GenericContentAuxiliaryButtonView> implements GeneratedModel<GenericContentAuxiliaryButtonView>, GenericContentAuxiliaryButtonViewModelBuilder {
  private OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0 marks data as assigned, bit 1 listener and bit 2 contentContext. The setters set these
  // bits and reset clears them.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data_Pair;

  private GenericContentActionView.Listener listener_Listener;

  private GenericContentContext contentContext_GenericContentContext;

  @Override
  public GenericContentAuxiliaryButtonView buildView(ViewGroup parent) {
    // The row fills its parent's width and takes its height from its content.
    GenericContentAuxiliaryButtonView view = new GenericContentAuxiliaryButtonView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final GenericContentAuxiliaryButtonView object) {
    // A full bind calls all three setters unconditionally, including with nulls. A view recycled
    // from any other model therefore ends up with exactly this model's attributes.
    super.bind(object);
    object.setData(data_Pair);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @Override
  public void bind(final GenericContentAuxiliaryButtonView object, EpoxyModel previousModel) {
    // instanceof is false both for null and for a different model class, so both cases fall back
    // to a full bind.
    if (!(previousModel instanceof GenericContentAuxiliaryButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentAuxiliaryButtonViewModel_ that = (GenericContentAuxiliaryButtonViewModel_) previousModel;
    super.bind(object);

    // Both null counts as unchanged. Example: previous (A, B) and new (A, B) are equal, so setData
    // is skipped and the view keeps its current state.
    if (data_Pair != null ? !data_Pair.equals(that.data_Pair) : that.data_Pair != null) {
      object.setData(data_Pair);
    }
    // Only the null-ness of the listener is compared. Swapping one non-null listener for another
    // leaves the view holding the earlier instance; only a change to or from null calls
    // setListener.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericContentAuxiliaryButtonView object, final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentAuxiliaryButtonView object, int position) {
    // The bound callback runs before onChanged. onChanged runs after every bind, whether full or
    // partial.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ onBind(
      OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    // onMutation runs before the assignment so Epoxy can reject a change to a model it has already
    // taken in, before any field is modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentAuxiliaryButtonView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final GenericContentAuxiliaryButtonView object) {
    // The registered listener is told first; only then does the base class handle the visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericContentAuxiliaryButtonView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible percentages and pixel sizes unchanged to the listener, then to the
      // base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ data(
      Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data) {
    // The assigned bit is set even when data is null, so it records only that the setter was
    // called.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Pair = data;
    return this;
  }

  // Plain getter with no side effects, unlike the setter of the same name.
  public Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data(
      ) {
    return data_Pair;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ listener(
      GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ contentContext(
      GenericContentContext contentContext) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext_GenericContentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext_GenericContentContext;
  }

  // The id overrides only delegate and narrow the return type so chaining keeps this class's
  // setters in reach.
  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  /**
   * This layout id is not used in generating the view since this view is created programmatically. Instead of this layout id, the view returned from buildView is used to create the holder.
   *
   * @see EpoxyModel#buildView
   */
  @Override
  public GenericContentAuxiliaryButtonViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view comes from buildView and no layout resource is ever
    // inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Reaching this means something asked for a layout resource, which this model never has.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. Example: in a 3-column grid this returns 3, so the row spans the
    // whole width.
    return totalSpanCount;
  }

  /**
   * This view type is not used since views are created programmatically.
   *
   * @see EpoxyModel#buildView(ViewGroup)
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ reset() {
    // Clears every callback, attribute and assigned bit before the base reset, returning the model
    // to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_Pair = null;
    listener_Listener = null;
    contentContext_GenericContentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentAuxiliaryButtonViewModel_)) return false;
    // The base comparison covers the fields EpoxyModel holds itself, such as the id, before this
    // class's attributes are checked.
    if (!super.equals(o)) return false;

    GenericContentAuxiliaryButtonViewModel_ that = (GenericContentAuxiliaryButtonViewModel_) o;
    // The four callbacks and the listener are compared by null-ness alone, the same rule bind
    // uses. Two models that differ only in which non-null listener they hold are equal, so diffing
    // sees no change.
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
    if (data_Pair != null ? !data_Pair.equals(that.data_Pair) : that.data_Pair != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Null-ness contributes 1 or 0, keeping the hash consistent with the null-only comparison in
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Pair != null ? data_Pair.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener appears through its own toString, while the callbacks are left out.
    return "GenericContentAuxiliaryButtonViewModel_{"
        + "data_Pair=" + data_Pair
        + ", listener_Listener=" + listener_Listener
        + ", contentContext_GenericContentContext=" + contentContext_GenericContentContext
        + "}"
        + super.toString();
  }
}
