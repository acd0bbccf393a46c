/*
 * A list item model for a RecyclerView, built on the Epoxy library, that creates a
 * MyTicketsBuzzfeedInvalidView in code as a full-width, wrap-content row and passes it a
 * MyTicketsEpoxyTransformer.Listener each time it binds. Callers set the listener and optional
 * bound, unbound and visibility callbacks through chained setters; each setter calls onMutation
 * before writing its field and returns this. Epoxy then calls buildView once per view, bind or
 * diff bind on each binding, and handlePostBind, unbind and the visibility hooks, which forward to
 * whichever callbacks are set. Equality and hashing look only at whether each listener field is
 * null, never at which listener it holds.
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
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Layout resources are refused in favour of buildView, and every row fills all grid spans.
 */
public class MyTicketsBuzzfeedInvalidViewModel_ extends EpoxyModel<com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> implements GeneratedModel<com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView>, MyTicketsBuzzfeedInvalidViewModelBuilder {
  /**
   * Runs from handlePostBind with the adapter position; null means no callback is made after
   * binding.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Handed to the view on bind. equals, hashCode and diff binding use only whether it is null.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener;

  public MyTicketsBuzzfeedInvalidViewModel_() {
    super();
    this.listener_Listener = null;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object,
      final int position) {
  }

  @Override
  public com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView buildView(
      ViewGroup parent) {
    // The view is made from the parent's context rather than inflated. MarginLayoutParams leaves
    // room for the parent to set margins, with full width and height fitting the content.
    com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView v = new com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object) {
    super.bind(object);
    // A full bind always pushes the listener, null included, so a reused view drops whatever
    // listener an earlier model gave it.
    object.setListener(listener_Listener);
  }

  @Override
  public void bind(final com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object,
      EpoxyModel previousModel) {
    // A null previous model or one of another class carries nothing to compare against, so the
    // full bind runs instead.
    if (!(previousModel instanceof MyTicketsBuzzfeedInvalidViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedInvalidViewModel_ that = (MyTicketsBuzzfeedInvalidViewModel_) previousModel;
    super.bind(object);
    // The listener is set again only when exactly one side is null. Two different non-null
    // listeners count as equal here, so the view keeps the one it already holds.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object,
      int position) {
    // Called after binding; the position is passed through unchanged to the callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> listener) {
    // onMutation runs before the field changes so the Epoxy base class can check that this model
    // may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object) {
    // The base unbind runs first, then the optional callback sees the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object) {
    // The callback is told of the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView object) {
    // The callback gets the same percentages and pixel sizes that the base class receives next.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedInvalidViewModel_, com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedInvalidView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    // Passing null removes the listener, and the next bind sets null on the view.
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ layout(int layoutRes) {
    // This model builds its view in code, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on, so this throws too.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column; with totalSpanCount 3, position 5 and any item count it
    // returns 3, taking a whole row.
    return totalSpanCount;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ reset() {
    // All five fields are cleared before the base reset, so a reused model starts with no listener
    // and no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // An object of another class is never equal, and the base class fields must match before the
    // listener checks run.
    if (!(o instanceof MyTicketsBuzzfeedInvalidViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedInvalidViewModel_ that = (MyTicketsBuzzfeedInvalidViewModel_) o;
    // Only null-ness is compared, so two models holding different non-null listeners still count
    // as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals: with only listener_Listener set,
    // the last step adds 1 to 31 times the previous result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only listener_Listener is printed; the lifecycle callbacks are left out, and the base class
    // text follows.
    return "MyTicketsBuzzfeedInvalidViewModel_{"
        + "listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
