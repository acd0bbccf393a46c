/*
 * Describes one full-width list row showing a helpful-links view. The setters store a list of
 * action models, an optional passes action with its click callback, and a theme. Epoxy later
 * builds the view in code and pushes those values into it. Each setter calls onMutation before
 * storing, so a change is checked against Epoxy's rule that a model is not altered once added to a
 * controller. On a rebind against an earlier model of this class, only changed values are pushed
 * again. equals and hashCode feed that diffing and compare listeners and the click callback only
 * by whether they are set.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsHelpfulLinksViewModel_ extends EpoxyModel<EventTicketsHelpfulLinksView> implements GeneratedModel<EventTicketsHelpfulLinksView>, EventTicketsHelpfulLinksViewModelBuilder {
  private OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds four bits; actions, passesClick and viewTheme set bits 0, 2 and 3, and reset clears them
   * all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private List<? extends EpoxyModel<?>> actions_List;

  private EventTicketsResponse.Action passesAction_Action;

  private Function1<? super EventTicketsResponse.Action, Unit> passesClick_Function1;

  private ViewTheme viewTheme_ViewTheme;

  public EventTicketsHelpfulLinksViewModel_() {
    super();
    // Starts with no passes action, the same default reset restores.
    this.passesAction_Action = (EventTicketsResponse.Action)null;
  }

  @Override
  public EventTicketsHelpfulLinksView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context rather than inflated. The width matches
    // the parent and the height wraps the content; MarginLayoutParams lets margins apply.
    EventTicketsHelpfulLinksView v = new EventTicketsHelpfulLinksView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsHelpfulLinksView object) {
    super.bind(object);
    // A full bind pushes every value, null ones included, so the view never keeps state from a
    // model it showed before.
    object.setActions(actions_List);
    object.setPassesAction(passesAction_Action);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setPassesClick(passesClick_Function1);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksView object, EpoxyModel previousModel) {
    // When the previous model is of another class or null there is nothing to diff, so this falls
    // back to a full bind.
    if (!(previousModel instanceof EventTicketsHelpfulLinksViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe equality test: both null skips the setter, one null calls it, and both
    // non-null calls it only when equals is false.
    if ((actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null)) {
      object.setActions(actions_List);
    }
    if ((passesAction_Action != null ? !passesAction_Action.equals(that.passesAction_Action) : that.passesAction_Action != null)) {
      object.setPassesAction(passesAction_Action);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    // The callback is compared only by presence. Going from null to set, or set to null, calls the
    // setter. A new non-null callback that replaces an old non-null one is not passed to the view
    // here.
    if (((passesClick_Function1 == null) != (that.passesClick_Function1 == null))) {
      object.setPassesClick(passesClick_Function1);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsHelpfulLinksView object, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsHelpfulLinksView object, int position) {
    // The bound listener runs before onChanged, and both run after the setters in bind, so they
    // see the view with every value in place.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ onBind(
      OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the field changes, so a model already in use is checked before any
    // state moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(EventTicketsHelpfulLinksView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsHelpfulLinksView object) {
    // The model's listener is told first, then the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsHelpfulLinksView object) {
    // The four numbers are handed to the listener in the same order they arrive and then passed on
    // to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Pass actions to this view.
   */
  @Override
  public EventTicketsHelpfulLinksViewModel_ actions(List<? extends EpoxyModel<?>> actions) {
    // This marks actions as assigned before the value is stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.actions_List = actions;
    return this;
  }

  public List<? extends EpoxyModel<?>> actions() {
    return actions_List;
  }

  /**
   * The action for the passes entry, if any.
   */
  @Override
  public EventTicketsHelpfulLinksViewModel_ passesAction(EventTicketsResponse.Action passesAction) {
    // This sets no bit in the assigned-attributes set, unlike the other three setters.
    onMutation();
    this.passesAction_Action = passesAction;
    return this;
  }

  public EventTicketsResponse.Action passesAction() {
    return passesAction_Action;
  }

  /**
   * Callback for clicks on the passes action.
   */
  @Override
  public EventTicketsHelpfulLinksViewModel_ passesClick(
      Function1<? super EventTicketsResponse.Action, Unit> passesClick) {
    // Only whether a callback is present affects equals, hashCode and rebinding, not which
    // callback it is.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.passesClick_Function1 = passesClick;
    return this;
  }

  public Function1<? super EventTicketsResponse.Action, Unit> passesClick() {
    return passesClick_Function1;
  }

  /**
   * Theming for this view.
   */
  @Override
  public EventTicketsHelpfulLinksViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme_ViewTheme;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ layout(int layoutRes) {
    // The view is always created in buildView, so a layout resource cannot be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ reset() {
    // Clears every listener, the assigned bits and all four values, with passesAction back to null
    // as in the constructor. The base reset then runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.actions_List = null;
    this.passesAction_Action = (EventTicketsResponse.Action)null;
    this.passesClick_Function1 = null;
    this.viewTheme_ViewTheme = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsHelpfulLinksViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) o;
    // Each of the four listeners counts only by being set or not, so two models with different
    // non-null listeners can still be equal.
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
    // Actions, passesAction and viewTheme use the same null-safe equality as the rebind path.
    if ((actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null)) {
      return false;
    }
    if ((passesAction_Action != null ? !passesAction_Action.equals(that.passesAction_Action) : that.passesAction_Action != null)) {
      return false;
    }
    if (((passesClick_Function1 == null) != (that.passesClick_Function1 == null))) {
      return false;
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence-only field adds 1 or 0, in step with equals. For example, two models that
    // differ only in which non-null click callback they hold give the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actions_List != null ? actions_List.hashCode() : 0);
    result = 31 * result + (passesAction_Action != null ? passesAction_Action.hashCode() : 0);
    result = 31 * result + (passesClick_Function1 != null ? 1 : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three data fields are printed, followed by the base model's text; listeners and the
    // click callback are left out.
    return "EventTicketsHelpfulLinksViewModel_{" +
        "actions_List=" + actions_List +
        ", passesAction_Action=" + passesAction_Action +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. In a grid of three spans this returns 3, so the row fills
    // the whole line whatever its position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance.
    return 0;
  }
}
