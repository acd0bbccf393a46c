/*
 * Holds the seven display attributes of one order-status header card in an Epoxy list and pushes
 * them onto an OrderStatusHeaderCardView that is built in code instead of from a layout resource.
 * Chainable setters call onMutation and then store each value. Epoxy calls buildView once per
 * view, bind to copy the state across, and then handlePostBind to fire the bound listener and call
 * the view's onChanged. When a view is rebound from an earlier model of the same class, only the
 * attributes that differ are pushed. equals and hashCode compare data and itemsToShow by value,
 * but each listener only by whether it is set.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;
import java.util.List;

public class OrderStatusHeaderCardViewModel_ extends EpoxyModel<OrderStatusHeaderCardView> implements GeneratedModel<OrderStatusHeaderCardView>, OrderStatusHeaderCardViewModelBuilder {
  private OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records by index which attributes were assigned through their setters: data sets bit 0,
   * itemsToShow sets bit 1 and itemsListener sets bit 6; reset clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  private OrderStatus data;

  private List<? extends GenericContent.Item> itemsToShow;

  private boolean showDetails;

  private boolean showTitleAsMessage;

  private OrderStatusHeaderView.HeaderListener headerListener;

  private OrderStatusHeaderView.DetailsListener detailsListener;

  private GenericContentEpoxyTransformer.Listener itemsListener;

  /**
   * Both flags start false and both view listeners start null, the same values that reset
   * restores.
   */
  public OrderStatusHeaderCardViewModel_() {
    super();
    this.showDetails = false;
    this.showTitleAsMessage = false;
    this.headerListener = null;
    this.detailsListener = null;
  }

  @Override
  public OrderStatusHeaderCardView buildView(ViewGroup parent) {
    OrderStatusHeaderCardView v = new OrderStatusHeaderCardView(parent.getContext());
    // Spans the parent's full width and lets the height follow the card's content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final OrderStatusHeaderCardView object) {
    super.bind(object);
    object.setItemsToShow(itemsToShow);
    object.setShowDetails(showDetails);
    object.setData(data);
    object.setItemsListener(itemsListener);
    object.setHeaderListener(headerListener);
    object.setShowTitleAsMessage(showTitleAsMessage);
    object.setDetailsListener(detailsListener);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final OrderStatusHeaderCardView object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare against, so everything goes
    // through the full bind.
    if (!(previousModel instanceof OrderStatusHeaderCardViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: the value is pushed when exactly one side is null or when both are
    // non-null and unequal; two nulls skip the setter.
    if ((itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null)) {
      object.setItemsToShow(itemsToShow);
    }
    if (showDetails != that.showDetails) {
      object.setShowDetails(showDetails);
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // Listeners are compared only as null or non-null, so replacing one non-null listener with
    // another skips this setter and the view keeps the earlier listener.
    if ((itemsListener == null) != (that.itemsListener == null)) {
      object.setItemsListener(itemsListener);
    }
    if ((headerListener == null) != (that.headerListener == null)) {
      object.setHeaderListener(headerListener);
    }
    if (showTitleAsMessage != that.showTitleAsMessage) {
      object.setShowTitleAsMessage(showTitleAsMessage);
    }
    if ((detailsListener == null) != (that.detailsListener == null)) {
      object.setDetailsListener(detailsListener);
    }
  }

  @Override
  public void handlePostBind(final OrderStatusHeaderCardView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public OrderStatusHeaderCardViewModel_ onBind(
      OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    // onMutation runs before the field changes, so Epoxy can check that this model may still be
    // changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderStatusHeaderCardView object) {
    // The base unbind finishes before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public OrderStatusHeaderCardViewModel_ onUnbind(
      OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final OrderStatusHeaderCardView object) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public OrderStatusHeaderCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
      int totalWidthVisible, final OrderStatusHeaderCardView object) {
    // The listener receives the visible percentages and pixel sizes before the base class handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  public OrderStatusHeaderCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public OrderStatusHeaderCardViewModel_ data(OrderStatus data) {
    // Marks bit 0 as assigned before the mutation check and before the value is stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public OrderStatus data() {
    return data;
  }

  public OrderStatusHeaderCardViewModel_ itemsToShow(List<? extends GenericContent.Item> itemsToShow) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.itemsToShow = itemsToShow;
    return this;
  }

  public List<? extends GenericContent.Item> itemsToShow() {
    return itemsToShow;
  }

  public OrderStatusHeaderCardViewModel_ showDetails(boolean showDetails) {
    onMutation();
    this.showDetails = showDetails;
    return this;
  }

  public boolean showDetails() {
    return showDetails;
  }

  public OrderStatusHeaderCardViewModel_ showTitleAsMessage(boolean showTitleAsMessage) {
    onMutation();
    this.showTitleAsMessage = showTitleAsMessage;
    return this;
  }

  public boolean showTitleAsMessage() {
    return showTitleAsMessage;
  }

  public OrderStatusHeaderCardViewModel_ headerListener(OrderStatusHeaderView.HeaderListener headerListener) {
    onMutation();
    this.headerListener = headerListener;
    return this;
  }

  public OrderStatusHeaderView.HeaderListener headerListener() {
    return headerListener;
  }

  public OrderStatusHeaderCardViewModel_ detailsListener(
      OrderStatusHeaderView.DetailsListener detailsListener) {
    onMutation();
    this.detailsListener = detailsListener;
    return this;
  }

  public OrderStatusHeaderView.DetailsListener detailsListener() {
    return detailsListener;
  }

  public OrderStatusHeaderCardViewModel_ itemsListener(
      GenericContentEpoxyTransformer.Listener itemsListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.itemsListener = itemsListener;
    return this;
  }

  public GenericContentEpoxyTransformer.Listener itemsListener() {
    return itemsListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this model so calls stay chainable.
   */
  @Override
  public OrderStatusHeaderCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come only from buildView, so any layout resource is refused with an
   * UnsupportedOperationException.
   */
  @Override
  public OrderStatusHeaderCardViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderStatusHeaderCardViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Also throws, because no layout id exists for a view built in code.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Nothing needs preparing before bind on this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderStatusHeaderCardView object,
      final int position) {
  }

  @Override
  public OrderStatusHeaderCardViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data = null;
    this.itemsToShow = null;
    this.showDetails = false;
    this.showTitleAsMessage = false;
    this.headerListener = null;
    this.detailsListener = null;
    this.itemsListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStatusHeaderCardViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) o;
    // The lifecycle listeners also count only by presence, so two models with different non-null
    // bound listeners still compare equal here.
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
    if ((itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null)) {
      return false;
    }
    if (showDetails != that.showDetails) {
      return false;
    }
    if (showTitleAsMessage != that.showTitleAsMessage) {
      return false;
    }
    if ((headerListener == null) != (that.headerListener == null)) {
      return false;
    }
    if ((detailsListener == null) != (that.detailsListener == null)) {
      return false;
    }
    if ((itemsListener == null) != (that.itemsListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. Each step computes 31 times the result plus
    // a term, with listeners adding 1 if set and 0 if not. For example, a base hash of 0 and a set
    // bound listener give 1, and an unset unbound listener then gives 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (itemsToShow != null ? itemsToShow.hashCode() : 0);
    result = 31 * result + (showDetails ? 1 : 0);
    result = 31 * result + (showTitleAsMessage ? 1 : 0);
    result = 31 * result + (headerListener != null ? 1 : 0);
    result = 31 * result + (detailsListener != null ? 1 : 0);
    result = 31 * result + (itemsListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the seven attributes and then appends the base class's description.
    return "OrderStatusHeaderCardViewModel_{"
        + "data_OrderStatus=" + data
        + ", itemsToShow_List=" + itemsToShow
        + ", showDetails_Boolean=" + showDetails
        + ", showTitleAsMessage_Boolean=" + showTitleAsMessage
        + ", headerListener_HeaderListener=" + headerListener
        + ", detailsListener_DetailsListener=" + detailsListener
        + ", itemsListener_Listener=" + itemsListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 because this model has no layout id to use for the view type.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row in a grid, so with 3 total spans the card takes all 3.
    return totalSpanCount;
  }
}
