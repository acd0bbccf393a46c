/*
 * Epoxy model that builds a MyTicketsBuzzfeedBannerView in code and pushes one
 * MyTicketsBuzzfeedContentNotice.Data value into it. Chained setters store the data and up to four
 * optional callbacks, and each setter calls onMutation first. bind copies the data into the view,
 * while the two-argument bind skips setData when the previous model of this class held equal data.
 * Lifecycle hooks forward to the registered callbacks. equals and hashCode weigh the data by value
 * but the callbacks only by whether they are set. Layout resources are refused, and the model
 * always spans the full row.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice;

import java.util.BitSet;

/**
 * Model for the view {@link com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedBannerView}.
 */
public class MyTicketsBuzzfeedBannerViewModel_ extends EpoxyModel<MyTicketsBuzzfeedBannerView>
    implements GeneratedModel<MyTicketsBuzzfeedBannerView>, MyTicketsBuzzfeedBannerViewModelBuilder {
  /**
   * Optional callbacks: each stays null until its setter runs, and reset sets it back to null.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data() has been called; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private MyTicketsBuzzfeedContentNotice.Data data_Data;

  @Override
  /**
   * Return the view to use for this model that will be passed to {@link #bind(MyTicketsBuzzfeedBannerView)}
   * and {@link #unbind(MyTicketsBuzzfeedBannerView)}.
   */
  public MyTicketsBuzzfeedBannerView buildView(ViewGroup parent) {
    MyTicketsBuzzfeedBannerView v = new MyTicketsBuzzfeedBannerView(parent.getContext());
    // Width matches the parent and height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final MyTicketsBuzzfeedBannerView object) {
    super.bind(object);
    object.setData(data_Data);
  }

  @Override
  public void bind(final MyTicketsBuzzfeedBannerView object, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to compare against, so a full
    // bind runs.
    if (!(previousModel instanceof MyTicketsBuzzfeedBannerViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) previousModel;
    super.bind(object);
    // setData is called only when the data changed: either exactly one side is null, or both are
    // set and not equal. Example: previous null and current set gives true != false, so the view
    // updates; when both are null or both are equal, the view is left untouched.
    if ((data_Data == null) != (that.data_Data == null)) {
      object.setData(data_Data);
    } else if(data_Data != null && !data_Data.equals(that.data_Data)) {
      object.setData(data_Data);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final MyTicketsBuzzfeedBannerView object, final int position) {
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedBannerView object, int position) {
    // The bound callback, if set, runs after the view has been bound and receives the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener) {
    // onMutation runs before the field is replaced so the base model can check that a change is
    // still allowed; every setter in this class keeps that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedBannerView object) {
    super.unbind(object);
    // The unbound callback fires only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MyTicketsBuzzfeedBannerView object) {
    // The callback sees the new state before the base model handles it; onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final MyTicketsBuzzfeedBannerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ data(MyTicketsBuzzfeedContentNotice.Data data) {
    // The attribute is marked as assigned before it is stored, even when data is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Data = data;
    return this;
  }

  public MyTicketsBuzzfeedContentNotice.Data data() {
    return data_Data;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ layout(int layoutRes) {
    // Views come from buildView, so any layout resource is refused with an exception;
    // getDefaultLayout below does the same.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedBannerViewModel_ reset() {
    // Returns the model to its initial state: callbacks, assigned bits and data are cleared here,
    // then the base model resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_Data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedBannerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedBannerViewModel_ that = (MyTicketsBuzzfeedBannerViewModel_) o;
    // Callbacks count only by whether they are set, so two models holding different non-null
    // callbacks still compare equal, and swapping one callback for another is not seen as a
    // change.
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
    // Data is compared by nullness first, then by its own equals.
    if ((data_Data == null) != (that.data_Data == null)) {
      return false;
    }
    if(data_Data != null && !data_Data.equals(that.data_Data)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 if set and 0 if not, and data adds its own hash.
    // Example: with base hash h, only the bound callback set and null data, the result is h*31+1,
    // then multiplied by 31 four more times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Data != null ? data_Data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the data and leaves the callbacks out; the base model's text follows.
    return "MyTicketsBuzzfeedBannerViewModel_{" +
        "data_Data=" + data_Data +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 3 spans the banner takes all 3 and sits alone
    // on its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout resource.
    return 0;
  }
}
