/*
 * Describes one full-width image row for an Epoxy list. It holds an image item, an event id, an
 * action listener and a content context, builds a GenericContentImageView in code, and copies
 * those values into the view when bound. Each setter calls onMutation before writing and returns
 * this, so calls can be chained. On rebind against an earlier model of the same class, only
 * changed values reach the view, and handlePostBind then runs the bound listener and the view's
 * onChanged. equals and hashCode read the same fields, but count listeners only by whether they
 * are set.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.VisibilityState;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class GenericContentImageViewModel_ extends EpoxyModel<com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> implements GeneratedModel<com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView>, GenericContentImageViewModelBuilder {
  private OnModelBoundListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Attribute marks: data sets bit 0, listener bit 2 and contentContext bit 3. reset clears them
   * all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Starts as null, and setting it marks no bit, so a model may be bound with no event id.
   */
  private String eventId_String = (String) null;

  /**
   * May stay null. bind and equals treat null as a value of its own, so null against null counts
   * as unchanged.
   */
  @Nullable
  private GenericContent.Item.ItemImage data_ItemImage;

  /**
   * Compared only by presence in bind and equals. A new non-null listener replacing an old
   * non-null one is therefore neither pushed on rebind nor seen as a model change.
   */
  private GenericContentActionView.Listener listener_Listener;

  private GenericContentContext contentContext_GenericContentContext;

  @Override
  public GenericContentImageViewModel_ data(GenericContent.Item.ItemImage data_ItemImage) {
    // The bit is marked and onMutation is called before the field is written, so the base class is
    // told of the change first. listener and contentContext use the same order.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.data_ItemImage = data_ItemImage;
    return this;
  }

  @Nullable
  public GenericContent.Item.ItemImage data() {
    return this.data_ItemImage;
  }

  @Override
  public GenericContentImageViewModel_ eventId(String eventId_String) {
    // Unlike the other setters, this one marks no attribute bit.
    this.onMutation();
    this.eventId_String = eventId_String;
    return this;
  }

  public String eventId() {
    return this.eventId_String;
  }

  @Override
  public GenericContentImageViewModel_ listener(GenericContentActionView.Listener listener_Listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.onMutation();
    this.listener_Listener = listener_Listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return this.listener_Listener;
  }

  @Override
  public GenericContentImageViewModel_ contentContext(
      GenericContentContext contentContext_GenericContentContext) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.onMutation();
    this.contentContext_GenericContentContext = contentContext_GenericContentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return this.contentContext_GenericContentContext;
  }

  @Override
  public GenericContentImageViewModel_ id(long id) {
    // Each id overload hands the key to EpoxyModel and returns this for chaining. The id takes
    // part in super.equals and super.hashCode.
    super.id(id);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ layout(
      @LayoutRes int layoutRes) {
    // Always throws, because the view is created in buildView rather than inflated from a layout
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentImageViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    // An override callback given here is kept by the base class. getSpanSize below returns the
    // full span count.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentImageViewModel_ show(boolean show) {
    super.show( show);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason as layout: there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView buildView(
      ViewGroup parent) {
    // The view is built from the parent's Context. It fills the parent's width and wraps its own
    // height, with margin-capable layout params.
    GenericContentImageView view = new GenericContentImageView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Does nothing before binding; all work happens in bind and handlePostBind.
   */
  @Override
  @CallSuper
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object,
      final int position) {
  }

  @Override
  public void bind(
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object,
      EpoxyModel previousModel) {
    // If previousModel is null or of another class, instanceof is false, so every value is pushed
    // through the full bind.
    if (!(previousModel instanceof GenericContentImageViewModel_)) {
      bind(object);
      return;
    }
    GenericContentImageViewModel_ that = (GenericContentImageViewModel_) previousModel;
    // super.bind runs first, matching the order in the full bind.
    super.bind( object);
    // Null-safe comparison. If both values are null, nothing is set. If the old value was "a" and
    // the new one is null, setEventId(null) is called, so the view is cleared.
    if ((eventId_String != null ? !eventId_String.equals(that.eventId_String) : that.eventId_String != null)) {
      object.setEventId( eventId_String);
    }
    if ((data_ItemImage != null ? !data_ItemImage.equals(that.data_ItemImage) : that.data_ItemImage != null)) {
      object.setData( data_ItemImage);
    }
    // Only a change between null and non-null calls setListener; a swap between two non-null
    // listeners leaves the old one on the view.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener( listener_Listener);
    }
    if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
      object.setContentContext( contentContext_GenericContentContext);
    }
  }

  @Override
  public void bind(
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object) {
    // Pushes all four values, nulls included, so a recycled view keeps nothing from an earlier
    // model.
    super.bind( object);
    object.setEventId( eventId_String);
    object.setData( data_ItemImage);
    object.setListener( listener_Listener);
    object.setContentContext( contentContext_GenericContentContext);
  }

  @Override
  @CallSuper
  public void handlePostBind(
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object,
      int position) {
    // The bound listener gets this model, the view and its position. It runs before the view's
    // onChanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Called after every bind pass, whichever bind overload set the values.
    object.onChanged();
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentImageViewModel_ onBind(
      OnModelBoundListener<GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelBoundListener) {
    // Notifies the base class before storing the listener. Setting or clearing it changes equals
    // and hashCode.
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(
      com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object) {
    // The base unbind runs first, then the unbound listener, if one is set.
    super.unbind( object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentImageViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelUnboundListener) {
    this.onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityStateChanged(@VisibilityState.Visibility int visibilityState,
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object) {
    // The listener hears the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged( visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentImageViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelVisibilityStateChangedListener) {
    this.onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the visible height and width as percentages and as sizes, in that order,
      // before the base class handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged( percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentImageViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentImageViewModel_, com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView> onModelVisibilityChangedListener) {
    this.onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  @CallSuper
  public GenericContentImageViewModel_ reset() {
    // Drops all four callbacks, the attribute bits and every value, then resets the base state,
    // leaving the model as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ItemImage = null;
    eventId_String = (String) null;
    listener_Listener = null;
    contentContext_GenericContentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericContentImageViewModel_)) return false;
    // Ids and other base state must match before any field here is compared.
    if (!super.equals(o)) return false;
    GenericContentImageViewModel_ that = (GenericContentImageViewModel_) o;
    // Each of the four callbacks is compared only by whether it is set.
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
    // Data, event id and content context are compared by equals and are null-safe; the listener
    // counts only by presence.
    if ((data_ItemImage != null ? !data_ItemImage.equals(that.data_ItemImage) : that.data_ItemImage != null)) {
      return false;
    }
    if ((eventId_String != null ? !eventId_String.equals(that.eventId_String) : that.eventId_String != null)) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's share, and int overflow simply wraps.
    // For example, a base hash of 2 with the bound listener set gives 31*2+1=63 after the first
    // step. Every field read by equals is read here in the same way, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemImage != null ? data_ItemImage.hashCode() : 0);
    result = 31 * result + (eventId_String != null ? eventId_String.hashCode() : 0);
    // Adds 0 or 1 by presence, matching equals.
    result = 31 * result + (listener_Listener == null ? 0 :1);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four values, then appends the base class's text.
    return "GenericContentImageViewModel_{" +
        "data_ItemImage=" + data_ItemImage +
        ", eventId_String=" + eventId_String +
        ", listener_Listener=" + listener_Listener +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with 3 spans available, it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
