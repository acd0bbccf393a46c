/*
 * Describes one order-status header row for an Epoxy RecyclerView list: it holds the order data, a
 * list of content items, three display flags and three listeners, and applies them to an
 * OrderStatusHeaderView that it builds in code. Setters store values in fields and return the
 * model so calls can be chained. bind copies every field onto the view, or, given a previous model
 * of this class, copies only the fields that differ. After binding, handlePostBind notifies the
 * optional bound listener and then calls the view's onChanged. equals, hashCode and the partial
 * bind compare data, items and flags by value but listeners only by whether they are null.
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

/**
 * Typed to OrderStatusHeaderView and implementing the builder interface, so every setter and id
 * overload returns this class and chained calls keep access to the header-specific setters.
 */
public class OrderStatusHeaderViewModel_ extends EpoxyModel<OrderStatusHeaderView>
    implements GeneratedModel<OrderStatusHeaderView>, OrderStatusHeaderViewModelBuilder {
  private OnModelBoundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelBoundListener;
  private OnModelUnboundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelVisibilityChangedListener;
  /**
   * Eight bits, one per attribute, but only data (bit 0), itemsToShow (bit 1) and itemsListener
   * (bit 7) set a bit when assigned; the flag and header/details listener setters leave the set
   * alone, and reset clears all bits.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  private OrderStatus data;

  /**
   * Compared with List.equals, so two separate lists holding equal items in the same order count
   * as unchanged.
   */
  private List<? extends GenericContent.Item> itemsToShow;

  private boolean showDetails = false;

  private boolean showTitleAsMessage = false;

  private boolean hideBottomKeyline = false;

  private OrderStatusHeaderView.HeaderListener headerListener = null;

  private OrderStatusHeaderView.DetailsListener detailsListener = null;

  /**
   * Has no initializer and so starts null like the other two view listeners.
   */
  private GenericContentEpoxyTransformer.Listener itemsListener;

  @Override
  public OrderStatusHeaderView buildView(ViewGroup parent) {
    OrderStatusHeaderView v = new OrderStatusHeaderView(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets the list apply
    // margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MethodWithTooManyLines", "checkstyle:MethodLength"})
  public void bind(final OrderStatusHeaderView object) {
    // The base bind runs first, then all eight fields are pushed to the view regardless of their
    // values, which is the path for a fresh view or an unrelated previous model.
    super.bind(object);
    object.setItemsToShow(itemsToShow);
    object.setShowDetails(showDetails);
    object.setData(data);
    object.setItemsListener(itemsListener);
    object.setHideBottomKeyline(hideBottomKeyline);
    object.setHeaderListener(headerListener);
    object.setShowTitleAsMessage(showTitleAsMessage);
    object.setDetailsListener(detailsListener);
  }

  @Override
  @SuppressWarnings({"unchecked", "MethodWithTooManyLines", "checkstyle:MethodLength"})
  public void bind(final OrderStatusHeaderView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so the full bind
    // runs and the partial path below is skipped.
    if (!(previousModel instanceof OrderStatusHeaderViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusHeaderViewModel_ that = (OrderStatusHeaderViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: when this list is null, the view is updated only if the previous one
    // was non-null; otherwise List.equals decides. For example, previous [a, b] and current [a, b]
    // in a new list skips setItemsToShow.
    if (itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null) {
      object.setItemsToShow(itemsToShow);
    }
    if (showDetails != that.showDetails) {
      object.setShowDetails(showDetails);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // Only a change between null and non-null reaches the view; if both models hold different
    // non-null listeners, setItemsListener is not called and the view keeps the one it already
    // has.
    if ((itemsListener == null) != (that.itemsListener == null)) {
      object.setItemsListener(itemsListener);
    }
    if (hideBottomKeyline != that.hideBottomKeyline) {
      object.setHideBottomKeyline(hideBottomKeyline);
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
  public void handlePostBind(final OrderStatusHeaderView object, int position) {
    if (onModelBoundListener != null) {
      // Runs after bind, so the listener sees the view with all properties already applied.
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Called after every setter in bind, letting the view react once to the full set of new values
    // instead of after each setter.
    object.onChanged();
  }

  @Override
  public OrderStatusHeaderViewModel_ onBind(
      OnModelBoundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelBoundListener) {
    // Epoxy's onMutation is called before each change so the base model can check that it may
    // still be modified.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(OrderStatusHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderStatusHeaderViewModel_ onUnbind(
      OnModelUnboundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OrderStatusHeaderView view) {
    if (onModelVisibilityStateChangedListener != null) {
      // The custom listener hears the new state before the base class handles it.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public OrderStatusHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final OrderStatusHeaderView view) {
    if (onModelVisibilityChangedListener != null) {
      // The four measurements are passed on in the listener's order, with the view moved from last
      // to second place.
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public OrderStatusHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  public OrderStatusHeaderViewModel_ data(OrderStatus data) {
    // Marks bit 0 so the assigned-attribute set records that data was given a value, even if that
    // value is null.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public OrderStatus data() {
    return data;
  }

  public OrderStatusHeaderViewModel_ itemsToShow(List<? extends GenericContent.Item> itemsToShow) {
    assignedAttributes.set(1);
    onMutation();
    this.itemsToShow = itemsToShow;
    return this;
  }

  public List<? extends GenericContent.Item> itemsToShow() {
    return itemsToShow;
  }

  /**
   * Unlike data, the boolean flags set no bit, so an explicit false cannot be told apart from the
   * default false.
   */
  public OrderStatusHeaderViewModel_ showDetails(boolean showDetails) {
    onMutation();
    this.showDetails = showDetails;
    return this;
  }

  public boolean showDetails() {
    return showDetails;
  }

  public OrderStatusHeaderViewModel_ showTitleAsMessage(boolean showTitleAsMessage) {
    onMutation();
    this.showTitleAsMessage = showTitleAsMessage;
    return this;
  }

  public boolean showTitleAsMessage() {
    return showTitleAsMessage;
  }

  public OrderStatusHeaderViewModel_ hideBottomKeyline(boolean hideBottomKeyline) {
    onMutation();
    this.hideBottomKeyline = hideBottomKeyline;
    return this;
  }

  public boolean hideBottomKeyline() {
    return hideBottomKeyline;
  }

  /**
   * Stored instance is what bind passes to the view, but comparisons elsewhere in the class see
   * only whether it is null.
   */
  public OrderStatusHeaderViewModel_ headerListener(OrderStatusHeaderView.HeaderListener headerListener) {
    onMutation();
    this.headerListener = headerListener;
    return this;
  }

  public OrderStatusHeaderView.HeaderListener headerListener() {
    return headerListener;
  }

  public OrderStatusHeaderViewModel_ detailsListener(OrderStatusHeaderView.DetailsListener detailsListener) {
    onMutation();
    this.detailsListener = detailsListener;
    return this;
  }

  public OrderStatusHeaderView.DetailsListener detailsListener() {
    return detailsListener;
  }

  public OrderStatusHeaderViewModel_ itemsListener(GenericContentEpoxyTransformer.Listener itemsListener) {
    // Bit 7 is the last of the eight bits reserved by the BitSet size.
    assignedAttributes.set(7);
    onMutation();
    this.itemsListener = itemsListener;
    return this;
  }

  public GenericContentEpoxyTransformer.Listener itemsListener() {
    return itemsListener;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(long id) {
    // Each id overload defers to EpoxyModel and only narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ layout(int layoutRes) {
    // The view comes from buildView rather than a layout resource, so any attempt to set a layout
    // throws instead of being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderStatusHeaderViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always take up all the available space by default if span size isn't specified
    return totalSpanCount;
  }

  @Override
  public OrderStatusHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStatusHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): there is no resource to inflate, so asking for a default layout
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderStatusHeaderViewModel_ reset() {
    // Returns every field to the value it is declared with, clears the assigned bits, and only
    // then resets the base model, so a reset model equals a newly created one with the same base
    // state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    itemsToShow = null;
    showDetails = false;
    showTitleAsMessage = false;
    hideBottomKeyline = false;
    headerListener = null;
    detailsListener = null;
    itemsListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStatusHeaderViewModel_)) {
      return false;
    }
    // Base fields are checked before the header fields, so models that differ there fail early.
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusHeaderViewModel_ that = (OrderStatusHeaderViewModel_) o;
    // Listeners match on null-ness alone: two models holding different non-null listeners, and
    // otherwise equal, compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Same null-safe value test as in the partial bind, so equality and rebinding agree on when
    // data changed.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (itemsToShow != null ? !itemsToShow.equals(that.itemsToShow) : that.itemsToShow != null) {
      return false;
    }
    if (showDetails != that.showDetails) {
      return false;
    }
    if (showTitleAsMessage != that.showTitleAsMessage) {
      return false;
    }
    if (hideBottomKeyline != that.hideBottomKeyline) {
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
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next term; with a base hash of 0, only the bound
    // listener set and the other three listener slots null, the result goes 1, 31, 961, 29791.
    // Listeners add only 1 or 0, matching how equals treats them.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Uses the value hashes of data and the list, keeping hashCode consistent with the value
    // comparisons in equals.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (itemsToShow != null ? itemsToShow.hashCode() : 0);
    result = 31 * result + (showDetails ? 1 : 0);
    result = 31 * result + (showTitleAsMessage ? 1 : 0);
    result = 31 * result + (hideBottomKeyline ? 1 : 0);
    result = 31 * result + (headerListener != null ? 1 : 0);
    result = 31 * result + (detailsListener != null ? 1 : 0);
    result = 31 * result + (itemsListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the header fields, including listener objects, inside braces, and appends the base
    // model's own string after the closing brace.
    return "OrderStatusHeaderViewModel_{"
        + "data_OrderStatus=" + data
        + ", itemsToShow_List=" + itemsToShow
        + ", showDetails_Boolean=" + showDetails
        + ", showTitleAsMessage_Boolean=" + showTitleAsMessage
        + ", hideBottomKeyline_Boolean=" + hideBottomKeyline
        + ", headerListener_HeaderListener=" + headerListener
        + ", detailsListener_DetailsListener=" + detailsListener
        + ", itemsListener_Listener=" + itemsListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderStatusHeaderView object, final int position) {
  }
}
