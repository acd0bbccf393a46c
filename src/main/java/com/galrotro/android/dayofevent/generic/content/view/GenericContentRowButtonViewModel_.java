/*
 * Holds the state of one full-width row button in an Epoxy list and applies it to a
 * GenericContentRowButtonView. Callers set data, listener, contentContext and optional lifecycle
 * callbacks through chained setters, each of which calls onMutation before writing its field.
 * Epoxy then calls buildView to create the view, bind to push the attributes, and handlePostBind
 * to fire the bound callback and the view's onChanged. equals and hashCode compare data and
 * contentContext by value but every listener only by whether it is set, and the diff-aware bind
 * applies the same tests to decide which setters to call.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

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

@SuppressWarnings("unchecked")
public class GenericContentRowButtonViewModel_ extends EpoxyModel<GenericContentRowButtonView> implements GeneratedModel<GenericContentRowButtonView>, GenericContentRowButtonViewModelBuilder {
  /**
   * A null value in any of these four callback fields means no callback. Only their presence takes
   * part in equals and hashCode.
   */
  private OnModelBoundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per attribute: bit 0 for data, bit 1 for listener and bit 2 for contentContext.
   * The setters set these bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private GenericContent.Item.ItemAction data_ItemAction;

  private GenericContentActionView.Listener listener_Listener;

  private GenericContentContext contentContext_GenericContentContext;

  public GenericContentRowButtonViewModel_() {
    super();
  }

  @Override
  public GenericContentRowButtonView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, and its layout params give it the parent's
    // full width and only the height its content needs.
    GenericContentRowButtonView view = new GenericContentRowButtonView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final GenericContentRowButtonView object) {
    // The base bind runs first, then the three setters in a fixed order, with null values passed
    // through unchanged.
    super.bind(object);
    object.setData(data_ItemAction);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @Override
  public void bind(final GenericContentRowButtonView object, EpoxyModel previousModel) {
    // instanceof is false for a null previous model too, so a missing model or one of another
    // class falls back to a full bind.
    if (!(previousModel instanceof GenericContentRowButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentRowButtonViewModel_ that = (GenericContentRowButtonViewModel_) previousModel;
    super.bind(object);
    // setData runs only when the two values differ by equals, and two nulls count as equal. For
    // example, an old and a new action that are equal but separate objects cause no setData call.
    if ((this.data_ItemAction == null ? that.data_ItemAction != null : !this.data_ItemAction.equals(that.data_ItemAction))) {
      object.setData(data_ItemAction);
    }
    // Listeners are compared only by nullness, as in equals. setListener runs only when one model
    // has a listener and the other does not.
    if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if ((this.contentContext_GenericContentContext == null ? that.contentContext_GenericContentContext != null : !this.contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext))) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentRowButtonView object, final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentRowButtonView object, int position) {
    // onChanged on the view runs after every bind, whether or not a bound callback is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public GenericContentRowButtonViewModel_ onBind(
      OnModelBoundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    // onMutation runs before the field changes so Epoxy can check the edit against a model it
    // already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentRowButtonView object) {
    // The base unbind runs first, and the unbound callback is then invoked with this model and the
    // view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentRowButtonViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericContentRowButtonView object) {
    // The registered callback is told about the new visibility state before the base class handles
    // it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public GenericContentRowButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericContentRowButtonView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public GenericContentRowButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ data(GenericContent.Item.ItemAction data) {
    // Each attribute setter marks its bit, calls onMutation, stores the value and returns this for
    // chaining.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ItemAction = data;
    return this;
  }

  /**
   * Returns the stored reference as it is, which may be null if data was never set.
   */
  public GenericContent.Item.ItemAction data() {
    return data_ItemAction;
  }

  @Override
  public GenericContentRowButtonViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public GenericContentRowButtonViewModel_ contentContext(GenericContentContext contentContext) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext_GenericContentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext_GenericContentContext;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel and returns this so chaining keeps the
   * concrete type.
   */
  @Override
  public GenericContentRowButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources are rejected because the view comes from buildView, and getDefaultLayout
   * below throws for the same reason.
   */
  @Override
  public GenericContentRowButtonViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentRowButtonViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentRowButtonViewModel_ reset() {
    // Clears the callbacks, the attribute bits and the three attributes, then lets the base reset
    // its own state such as the id and shown flag.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_ItemAction = null;
    this.listener_Listener = null;
    this.contentContext_GenericContentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in this order: identity, class, base equality, the presence of each of the four
    // callbacks, data by value, the listener by presence and contentContext by value.
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentRowButtonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentRowButtonViewModel_ that = (GenericContentRowButtonViewModel_) o;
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
    if ((this.data_ItemAction == null ? that.data_ItemAction != null : !this.data_ItemAction.equals(that.data_ItemAction))) {
      return false;
    }
    if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if ((this.contentContext_GenericContentContext == null ? that.contentContext_GenericContentContext != null : !this.contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Every term mirrors a test in equals, so models that are equal always hash alike. For
    // example, with a base hash h and only a bound callback set, the value after this line is
    // 31*h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemAction != null ? data_ItemAction.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes but none of the lifecycle callbacks, followed by the base
    // model's string.
    return "GenericContentRowButtonViewModel_{"
        + "data_ItemAction=" + data_ItemAction
        + ", listener_Listener=" + listener_Listener
        + ", contentContext_GenericContentContext=" + contentContext_GenericContentContext
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the first argument unchanged, so given a spanCount of 3 the row asks for all 3
    // spans.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout resource.
    return 0;
  }
}
