/*
 * Describes one full-width cell in the event tickets helpful-links list. It builds an
 * EventTicketsHelpfulLinksCell in code, holds an action, colors, a position and a click listener
 * set through chained setters, and pushes them into the view when bound. A full bind applies all
 * four values. A bind against an earlier model of the same class re-applies only the values that
 * changed, and handlePostBind then calls setData on the view. Every setter calls onMutation before
 * it writes, and equals and hashCode read the same fields so list diffs treat matching models
 * alike.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsHelpfulLinksCellModel_ extends EpoxyModel<EventTicketsHelpfulLinksCell> implements GeneratedModel<EventTicketsHelpfulLinksCell>, EventTicketsHelpfulLinksCellModelBuilder {
  private EventTicketsResponse.Action action;
  private Colors colors;
  /**
   * Click callback that receives the clicked View. equals, hashCode and the diff bind look only at
   * whether it is set, never at which function it is.
   */
  private Function1<? super View, Unit> listener;
  /**
   * Optional lifecycle and visibility callbacks, registered through onBind, onUnbind,
   * onVisibilityStateChanged and onVisibilityChanged. Each stays null until set and is nulled
   * again by reset.
   */
  private OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private Position position;
  // Tracks which of the four attributes have been set
  private final BitSet assignedAttributes = new BitSet(4);

  @Override
  public EventTicketsHelpfulLinksCell buildView(ViewGroup parent) {
    // Created from the parent's context with width MATCH_PARENT and height WRAP_CONTENT, so the
    // cell fills the row's width and grows with its content.
    EventTicketsHelpfulLinksCell view = new EventTicketsHelpfulLinksCell(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims every span: in a 3-span grid this returns 3, so the cell sits alone on its
    // row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a layout id, because getDefaultLayout throws for this model.
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHelpfulLinksCell object, final int position) {
  }

  @Override
  public void bind(final EventTicketsHelpfulLinksCell object) {
    // A full bind pushes all four values, including nulls, so the view never keeps data from an
    // earlier model.
    super.bind(object);
    object.setAction(action);
    object.setListener(listener);
    object.setColors(colors);
    object.setPosition(position);
  }

  @Override
  public void bind(final EventTicketsHelpfulLinksCell object, EpoxyModel previousModel) {
    // If there is no earlier model or it is of another class (instanceof is false for null),
    // nothing can be compared, so this falls back to the full bind.
    if (!(previousModel instanceof EventTicketsHelpfulLinksCellModel_)) {
      bind(object);
      return;
    }
    EventTicketsHelpfulLinksCellModel_ that = (EventTicketsHelpfulLinksCellModel_)previousModel;
    super.bind(object);
    // Null-safe comparison: for example, if the old and new action are equal, setAction is
    // skipped, and if the old one was null and the new one is not, it is set.
    if ((action != null ? !action.equals(that.action) : that.action != null)) {
      object.setAction(action);
    }
    // The listener is pushed only when it changes between set and unset. If one non-null listener
    // replaces another, this path does not call setListener.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
    if ((position != null ? !position.equals(that.position) : that.position != null)) {
      object.setPosition(position);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsHelpfulLinksCell object, int position) {
    // The bound callback runs before setData, with the adapter position passed in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // setData runs after the setters from bind, so the view works from the full set of new values.
    object.setData();
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onBind(
      OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener) {
    // onMutation is called before the field is written so the base model can check that the change
    // is still allowed. Every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHelpfulLinksCell object) {
    // The base unbind runs first, then the unbound callback, if one is set, receives this model
    // and the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onUnbind(OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsHelpfulLinksCell object) {
    // The callback sees the state change before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTicketsHelpfulLinksCell object) {
    // Passes the visible fraction and size in pixels, height then width, to the callback before
    // the base model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ listener(Function1<? super View, Unit> listener) {
    // The bits in assignedAttributes record which setters were called: 0 is listener, 1 is action,
    // 2 is colors, 3 is position. reset clears them.
    assignedAttributes.set(0);
    onMutation();
    this.listener = listener;
    return this;
  }

  public Function1<? super View, Unit> listener() {
    return listener;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ action(EventTicketsResponse.Action action) {
    assignedAttributes.set(1);
    onMutation();
    this.action = action;
    return this;
  }

  public EventTicketsResponse.Action action() {
    return action;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ colors(Colors colors) {
    assignedAttributes.set(2);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ position(Position position) {
    assignedAttributes.set(3);
    onMutation();
    this.position = position;
    return this;
  }

  public Position position() {
    return position;
  }

  /**
   * Each id overload hands off to the base model and returns this typed as the concrete model so
   * chained calls keep going.
   */
  @Override
  public EventTicketsHelpfulLinksCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ layout(int layoutRes) {
    // Layout resources are refused because the view is built in buildView; any call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ reset() {
    // Clears every callback, the assigned bits and all four attributes, then lets the base model
    // reset its own state, leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    listener = null;
    action = null;
    colors = null;
    position = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsHelpfulLinksCellModel_)) {
      return false;
    }
    // The base model's fields, such as id and shown state, must match before this class's fields
    // are compared.
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHelpfulLinksCellModel_ that = (EventTicketsHelpfulLinksCellModel_) o;
    // The XOR is true when exactly one of the two models has the callback, so models differ on a
    // callback's presence but not on its identity.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelVisibilityChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityChangedListener_epoxyGeneratedModel == null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // action, colors and position compare by equals, treating two nulls as equal.
    if (action != null ? !action.equals(that.action) : that.action != null) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if ((position != null ? !position.equals(that.position) : that.position != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Callbacks and the listener add 1 or 0 for presence, matching equals. For example, two models
    // that differ only in their listener functions hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three data fields appear in the string, followed by the base model's own text. The
    // listener and callbacks are left out.
    return "EventTicketsHelpfulLinksCellModel_{" +
        "action_Action=" + action +
        ", colors_Colors=" + colors +
        ", position_Position=" + position +
        "}" + super.toString();
  }
}
