/*
 * Holds the data for one full-width image card in an Epoxy list and applies it to a
 * programmatically built GenericImageCardView. Builder setters record values and call onMutation
 * before each change. bind copies every property onto the view, or, given the previous model for
 * the same view, only the properties that differ. Lifecycle and visibility callbacks go to
 * optional listeners before Epoxy's own handling. equals and hashCode cover the same fields as the
 * diff, but listeners count only by whether they are set, so replacing one listener with another
 * does not make two models differ.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

import kotlin.Pair;

public class GenericImageCardViewModel_ extends EpoxyModel<GenericImageCardView> implements GeneratedModel<GenericImageCardView>, GenericImageCardViewModelBuilder {
  private OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> onModelBoundListener;

  private OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GenericImageCardViewModel_, GenericImageCardView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GenericImageCardViewModel_, GenericImageCardView> onModelVisibilityChangedListener;

  /**
   * Records which setters have been called: background sets bit 0, buttons 4, listener 5 and
   * widgetData 6, and reset clears them all. Header, description, logo and the margin flag set no
   * bit.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  private WidgetsResponse.Widget.GenericImageCard.Data.Background background;

  private String headerText;

  private String descriptionText;

  private GenericContent.Item.ItemImage logo;

  private Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons;

  private GenericImageCardView.Listener listener;

  private WidgetView.Companion.WidgetData widgetData;

  private boolean shouldSetBottomMargin;

  /**
   * Gives the optional fields their explicit defaults. The other fields stay null until their
   * setters run.
   */
  public GenericImageCardViewModel_() {
    this.headerText = null;
    this.descriptionText = null;
    this.logo = null;
    this.shouldSetBottomMargin = false;
  }

  @Override
  public GenericImageCardView buildView(ViewGroup parent) {
    GenericImageCardView v = new GenericImageCardView(parent.getContext());
    // Matches the parent's width and wraps the content height; margin params let the view adjust
    // its own bottom margin.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenericImageCardView object) {
    // Applies all eight card properties unconditionally, so a freshly created or recycled view
    // ends up showing exactly this model's data.
    super.bind(object);
    object.setLogo(logo);
    object.setShouldSetBottomMargin(shouldSetBottomMargin);
    object.setListener(listener);
    object.setDescriptionText(descriptionText);
    object.setBackground(background);
    object.setButtons(buttons);
    object.setWidgetData(widgetData);
    object.setHeaderText(headerText);
  }

  @Override
  public void bind(final GenericImageCardView object, EpoxyModel previousModel) {
    // Without a comparable previous model there is nothing to diff against, so every property is
    // applied in full.
    if (!(previousModel instanceof GenericImageCardViewModel_)) {
      bind(object);
      return;
    }
    GenericImageCardViewModel_ that = (GenericImageCardViewModel_) previousModel;
    super.bind(object);
    // Null-safe equality: a setter runs only when the value changed, including a change to or from
    // null. For example, a logo that was null and is still null is skipped.
    if (logo != null ? !logo.equals(that.logo) : that.logo != null) {
      object.setLogo(logo);
    }
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin);
    }
    // The listener is compared only by whether one is set, so swapping one non-null listener for
    // another does not call setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
      object.setDescriptionText(descriptionText);
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      object.setBackground(background);
    }
    if (buttons != null ? !buttons.equals(that.buttons) : that.buttons != null) {
      object.setButtons(buttons);
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      object.setWidgetData(widgetData);
    }
    if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null) {
      object.setHeaderText(headerText);
    }
  }

  @Override
  public void handlePostBind(final GenericImageCardView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, once every setter from bind has been applied, so the view can
    // refresh from its complete new state in one step.
    object.onChanged();
  }

  @Override
  public GenericImageCardViewModel_ onBind(
      OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> onModelBoundListener) {
    // Called before the field changes so Epoxy can check that a model already handed to a
    // controller is not modified.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(GenericImageCardView object) {
    // The base unbind runs first; the unbound listener then receives this model and the view.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericImageCardViewModel_ onUnbind(
      OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericImageCardView object) {
    // The listener is told before the base class records the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericImageCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericImageCardViewModel_, GenericImageCardView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericImageCardView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericImageCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericImageCardViewModel_, GenericImageCardView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public GenericImageCardViewModel_ background(
      WidgetsResponse.Widget.GenericImageCard.Data.Background background) {
    // Marks the background as assigned before the mutation check and assignment.
    assignedAttributes.set(0);
    onMutation();
    this.background = background;
    return this;
  }

  public WidgetsResponse.Widget.GenericImageCard.Data.Background background() {
    return background;
  }

  @Override
  public GenericImageCardViewModel_ headerText(String headerText) {
    // The header text is optional, so unlike background it marks no bit in assignedAttributes.
    onMutation();
    this.headerText = headerText;
    return this;
  }

  public String headerText() {
    return headerText;
  }

  @Override
  public GenericImageCardViewModel_ descriptionText(String descriptionText) {
    onMutation();
    this.descriptionText = descriptionText;
    return this;
  }

  public String descriptionText() {
    return descriptionText;
  }

  @Override
  public GenericImageCardViewModel_ logo(GenericContent.Item.ItemImage logo) {
    onMutation();
    this.logo = logo;
    return this;
  }

  public GenericContent.Item.ItemImage logo() {
    return logo;
  }

  @Override
  public GenericImageCardViewModel_ buttons(
      Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons) {
    // Marks the buttons pair as assigned in bit 4.
    assignedAttributes.set(4);
    onMutation();
    this.buttons = buttons;
    return this;
  }

  public Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons() {
    return buttons;
  }

  @Override
  public GenericImageCardViewModel_ listener(GenericImageCardView.Listener listener) {
    // Marks the listener as assigned in bit 5.
    assignedAttributes.set(5);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericImageCardView.Listener listener() {
    return listener;
  }

  @Override
  public GenericImageCardViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    // Marks the widget data as assigned in bit 6.
    assignedAttributes.set(6);
    onMutation();
    this.widgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData;
  }

  @Override
  public GenericImageCardViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    onMutation();
    this.shouldSetBottomMargin = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin;
  }

  @Override
  public GenericImageCardViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this model typed as the subclass,
    // so chaining keeps the card-specific setters available.
    super.id(id);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ layout(int layoutRes) {
    // This card's view is built in code by buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericImageCardViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericImageCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on; the view always comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericImageCardViewModel_ reset() {
    // Brings the model back to its just-constructed state: listeners, assigned bits and every
    // property are cleared, and the margin flag returns to false, before the base class resets its
    // own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    background = null;
    headerText = null;
    descriptionText = null;
    logo = null;
    buttons = null;
    listener = null;
    widgetData = null;
    shouldSetBottomMargin = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericImageCardViewModel_)) return false;
    // Base-class state such as the id must match before the card fields are compared.
    if (!super.equals(o)) return false;
    GenericImageCardViewModel_ that = (GenericImageCardViewModel_) o;
    // Listeners count only by presence, which agrees with the 1 or 0 that hashCode adds for them.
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
    // Content fields use null-safe equals, matching the checks that decide rebinding in bind with
    // a previous model.
    if (background != null ? !background.equals(that.background) : that.background != null) {
      return false;
    }
    if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null) {
      return false;
    }
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
      return false;
    }
    if (logo != null ? !logo.equals(that.logo) : that.logo != null) {
      return false;
    }
    if (buttons != null ? !buttons.equals(that.buttons) : that.buttons != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the base hash with multiplier 31. Listeners add 1 when set and 0
    // otherwise. For example, with a base hash of 0 and only the bound listener set, result is 1
    // after the first step and 31 after the second.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (headerText != null ? headerText.hashCode() : 0);
    result = 31 * result + (descriptionText != null ? descriptionText.hashCode() : 0);
    result = 31 * result + (logo != null ? logo.hashCode() : 0);
    result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (widgetData != null ? widgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the card properties with their types but not the lifecycle listeners, then appends the
    // base class's description.
    return "GenericImageCardViewModel_{"
        + "background_Background=" + background
        + ", headerText_String=" + headerText
        + ", descriptionText_String=" + descriptionText
        + ", logo_ItemImage=" + logo
        + ", buttons_Pair=" + buttons
        + ", listener_Listener=" + listener
        + ", widgetData_WidgetData=" + widgetData
        + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the card take a whole row in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericImageCardView object, final int position) {
  }
}
