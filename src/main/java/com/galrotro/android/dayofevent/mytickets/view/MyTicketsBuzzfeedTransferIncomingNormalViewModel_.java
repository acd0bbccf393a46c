/*
 * Describes one row in an Epoxy list for an incoming ticket transfer and builds a
 * MyTicketsBuzzfeedTransferIncomingNormalView for it in code. The row holds the transfer content,
 * the acknowledgement states, error values, a state value and two callback listeners. Callers set
 * values through chained setters, each guarded by onMutation, before the model is handed to a
 * controller. On bind the values reach the view either all at once or only where they differ from
 * the previous model, and handlePostBind then calls view.onChanged. equals and hashCode decide
 * whether Epoxy sees a change, and they compare listeners only by whether they are present.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController;

import java.util.BitSet;
import java.util.Map;

public class MyTicketsBuzzfeedTransferIncomingNormalViewModel_ extends EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView> implements GeneratedModel<MyTicketsBuzzfeedTransferIncomingNormalView>, MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder {
  /**
   * Optional lifecycle callbacks, registered through onBind, onUnbind and the two visibility
   * setters. Each one runs at its matching Epoxy event, and reset clears them all.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which values were set through their setters: data sets bit 0, acknowledgementStates
   * bit 1 and state bit 4. The other setters leave it untouched, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  private MyTicketsBuzzfeedContentTransferIncoming data;
  private Map<String, Boolean> acknowledgementStates;
  /**
   * These defaults match the ones reset restores, so a reset model binds the same way as a new
   * one.
   */
  private boolean showAcknowledgementErrors = false;
  private String acknowledgementsError = null;
  private MyTicketsBuzzfeedTransferIncomingNormalView.State state;
  private MyTicketsEpoxyTransformer.Listener listener = null;
  private TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener = null;


  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, with no layout resource; for this
    // reason layout and getDefaultLayout throw.
    MyTicketsBuzzfeedTransferIncomingNormalView v = new MyTicketsBuzzfeedTransferIncomingNormalView(parent.getContext());
    // The row takes the full parent width and the height of its content. Margin params let the
    // parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Nothing needs preparing before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedTransferIncomingNormalView view, final int position) {

  }

  @Override
  public void bind(final MyTicketsBuzzfeedTransferIncomingNormalView view) {
    super.bind(view);
    view.setData(data);
    view.setShowAcknowledgementErrors(showAcknowledgementErrors);
    view.setState(state);
    view.setListener(listener);
    view.setAcknowledgementsError(acknowledgementsError);
    view.setAcknowledgementStates(acknowledgementStates);
    view.setAcknowledgementsListener(acknowledgementsListener);
  }

  @Override
  public void bind(final MyTicketsBuzzfeedTransferIncomingNormalView view, EpoxyModel previousModel) {
    // A previous model of another class has none of these fields, so the full bind is the only
    // choice.
    if (!(previousModel instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) {
      bind(view);
      return;
    }
    MyTicketsBuzzfeedTransferIncomingNormalViewModel_ that = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) previousModel;
    super.bind(view);
    // Null-safe equality: null to a value, a value to null, or two unequal values trigger the
    // setter; two nulls do not.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      view.setData(this.data);
    }
    if (showAcknowledgementErrors != that.showAcknowledgementErrors) {
      view.setShowAcknowledgementErrors(showAcknowledgementErrors);
    }
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      view.setState(this.state);
    }
    // Listeners are compared only by presence, so one non-null listener replacing another is not
    // passed to the view here. Only a switch to or from null is passed.
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
    if ((acknowledgementsError != null ? !acknowledgementsError.equals(that.acknowledgementsError) : that.acknowledgementsError != null)) {
      view.setAcknowledgementsError(this.acknowledgementsError);
    }
    if ((acknowledgementStates != null ? !acknowledgementStates.equals(that.acknowledgementStates) : that.acknowledgementStates != null)) {
      view.setAcknowledgementStates(this.acknowledgementStates);
    }
    if ((acknowledgementsListener == null) != (that.acknowledgementsListener == null)) {
      view.setAcknowledgementsListener(acknowledgementsListener);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedTransferIncomingNormalView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // This comes last so the view already holds every value when it reacts.
    view.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener) {
    // Registering a callback counts as a mutation, because equals and hashCode depend on whether
    // it is present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedTransferIncomingNormalView view) {
    // The unbound callback still gets the view first. Afterwards both view listeners are set to
    // null, so a recycled view no longer calls this model's listeners.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setListener(null);
    view.setAcknowledgementsListener(null);
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MyTicketsBuzzfeedTransferIncomingNormalView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MyTicketsBuzzfeedTransferIncomingNormalView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The callback gets the visible percentages and pixel sizes before the base class handles
    // them.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ data(MyTicketsBuzzfeedContentTransferIncoming data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Plain getter; reading a value does not count as a mutation.
   */
  public MyTicketsBuzzfeedContentTransferIncoming data() {
    return data;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ acknowledgementStates(
      Map<String, Boolean> acknowledgementStates) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acknowledgementStates = acknowledgementStates;
    return this;
  }

  public Map<String, Boolean> acknowledgementStates() {
    return acknowledgementStates;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ showAcknowledgementErrors(
      boolean showAcknowledgementErrors) {
    onMutation();
    this.showAcknowledgementErrors = showAcknowledgementErrors;
    return this;
  }

  public boolean showAcknowledgementErrors() {
    return showAcknowledgementErrors;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ acknowledgementsError(
      String acknowledgementsError) {
    onMutation();
    this.acknowledgementsError = acknowledgementsError;
    return this;
  }

  public String acknowledgementsError() {
    return acknowledgementsError;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ state(
      MyTicketsBuzzfeedTransferIncomingNormalView.State state) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.state = state;
    return this;
  }

  public MyTicketsBuzzfeedTransferIncomingNormalView.State state() {
    return state;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ acknowledgementsListener(
      TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener) {
    onMutation();
    this.acknowledgementsListener = acknowledgementsListener;
    return this;
  }

  public TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener() {
    return acknowledgementsListener;
  }

  /**
   * The id overloads delegate to EpoxyModel and only narrow the return type, so a chain of calls
   * can still reach this class's setters.
   */
  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    acknowledgementStates = null;
    showAcknowledgementErrors = false;
    acknowledgementsError = null;
    state = null;
    listener = null;
    acknowledgementsListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedTransferIncomingNormalViewModel_ that = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) o;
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((acknowledgementStates != null ? !acknowledgementStates.equals(that.acknowledgementStates) : that.acknowledgementStates != null)) {
      return false;
    }
    if (showAcknowledgementErrors != that.showAcknowledgementErrors) {
      return false;
    }
    if ((acknowledgementsError != null ? !acknowledgementsError.equals(that.acknowledgementsError) : that.acknowledgementsError != null)) {
      return false;
    }
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((acknowledgementsListener == null) != (that.acknowledgementsListener == null)) {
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
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (acknowledgementStates != null ? acknowledgementStates.hashCode() : 0);
    result = 31 * result + (showAcknowledgementErrors ? 1 : 0);
    result = 31 * result + (acknowledgementsError != null ? acknowledgementsError.hashCode() : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (acknowledgementsListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedTransferIncomingNormalViewModel_{" +
        "data_MyTicketsBuzzfeedContentTransferIncoming=" + data +
        ", acknowledgementStates_Map=" + acknowledgementStates +
        ", showAcknowledgementErrors_Boolean=" + showAcknowledgementErrors +
        ", acknowledgementsError_String=" + acknowledgementsError +
        ", state_State=" + state +
        ", listener_Listener=" + listener +
        ", acknowledgementsListener_Listener=" + acknowledgementsListener +
        "}" + super.toString();
  }
}
