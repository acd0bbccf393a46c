/*
 * Describes one full-width header row in an Epoxy RecyclerView list. It creates the header view in
 * code, pushes the content list and listener into it on bind, and passes bind, unbind and
 * visibility events to optional callbacks. Each setter calls onMutation before storing its value
 * and returns the model, so calls can be chained. The two-argument bind compares against the
 * previous model so a recycled view only receives values that changed. equals and hashCode follow
 * the same rule: listeners count only by whether they are set, while the data counts by value.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList;

import java.util.BitSet;

public class MyTicketsBuzzfeedListVerticalHeaderViewModel_ extends EpoxyModel<MyTicketsBuzzfeedListVerticalHeaderView> implements GeneratedModel<MyTicketsBuzzfeedListVerticalHeaderView>, MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder {
  private OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes have been assigned: data() sets bit 1 and reset() clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Starts as null, so a model built without a listener binds null into the view.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentList data_MyTicketsBuzzfeedContentList;

  @Override
  @NonNull
  public MyTicketsBuzzfeedListVerticalHeaderView buildView(@NonNull ViewGroup parent) {
    // The view is built from the parent's context rather than inflated from a layout resource. It
    // takes the full width and wraps its content height.
    MyTicketsBuzzfeedListVerticalHeaderView v = new MyTicketsBuzzfeedListVerticalHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(@NonNull final MyTicketsBuzzfeedListVerticalHeaderView object) {
    // The base bind runs first, before the view receives its data and listener.
    super.bind(object);
    object.setData(data_MyTicketsBuzzfeedContentList);
    object.setListener(listener_Listener);
  }

  @Override
  public void bind(@NonNull final MyTicketsBuzzfeedListVerticalHeaderView object, @NonNull EpoxyModel previousModel) {
    // A previous model of another class says nothing about what the view currently holds, so the
    // full bind runs instead of the diff.
    if (!(previousModel instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe inequality test. If both values are null, setData is skipped. If only
    // one is null, or equals returns false, the new data is pushed.
    if (this.data_MyTicketsBuzzfeedContentList != null ? !this.data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null) {
      object.setData(data_MyTicketsBuzzfeedContentList);
    }
    // Only a change in whether a listener is set triggers setListener. Replacing one non-null
    // listener with another non-null listener does not call it, which matches how equals compares
    // listeners.
    if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyTicketsBuzzfeedListVerticalHeaderView object, final int position) {
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedListVerticalHeaderView object,
      int position) {
    // The field is read into a local once, so the null check and the call use the same reference.
    OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> boundListener = onModelBoundListener_epoxyGeneratedModel;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // onChanged runs after the bound callback, so the callback fires before the view's own
    // refresh.
    object.onChanged();
  }

  @Override
  @SuppressWarnings("unchecked")
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    // onMutation is called before the field is replaced, so Epoxy can check the change while the
    // old value is still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(@NonNull MyTicketsBuzzfeedListVerticalHeaderView object) {
    super.unbind(object);
    // The base unbind runs before the unbound callback is notified.
    OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> unboundListener = onModelUnboundListener_epoxyGeneratedModel;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull final MyTicketsBuzzfeedListVerticalHeaderView object) {
    // The registered callback hears about the state change before the base class handles it.
    OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> visibilityChangedListener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull final MyTicketsBuzzfeedListVerticalHeaderView object) {
    // The callback receives the same percentages and pixel sizes that are then passed on to the
    // base class.
    OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> visibilityChangedListener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    // Unlike data(), this setter does not mark a bit in the assigned-attributes set.
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ data(MyTicketsBuzzfeedContentList data) {
    // The bit is set before onMutation runs, so the data is recorded as assigned even though the
    // field is written afterwards.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentList = data;
    return this;
  }

  public MyTicketsBuzzfeedContentList data() {
    return data_MyTicketsBuzzfeedContentList;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ layout(int layoutRes) {
    // The view is always created in buildView, so a layout resource cannot be used here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on, because buildView constructs the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ reset() {
    // Every callback, attribute bit and value is cleared before the base reset, so a reused model
    // starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_Listener = null;
    data_MyTicketsBuzzfeedContentList = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      return false;
    }
    // The base equals compares the fields held by EpoxyModel before this class's own fields are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) o;
    // Callbacks are compared only by whether they are present. Two models with different non-null
    // bound callbacks are therefore equal on this point.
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
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 if set and 0 if not, which matches equals. For example, a model with
    // only data set gets 0 from every callback and listener term and differs only by the data's
    // hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentList != null ? data_MyTicketsBuzzfeedContentList.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the header fill a full row. In a three-column grid, for
    // example, it takes all 3 spans.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    // The listener is printed through its own toString, and the base model's description is
    // appended after the closing brace.
    return "MyTicketsBuzzfeedListVerticalHeaderViewModel_{listener_Listener=" + listener_Listener
        + ", data_MyTicketsBuzzfeedContentList=" + data_MyTicketsBuzzfeedContentList
        + "}" + super.toString();
  }
}
