/*
 * Holds every input for one MapWidgetView as an Epoxy model: chained setters store values, bind
 * pushes them onto a view built in code, and the two-argument bind compares against the previous
 * model so only changed values reach the view. Every setter calls onMutation before writing, and
 * reset returns all fields to their starting values. equals and hashCode cover every value but
 * treat listeners only by whether they are null, so swapping one listener instance for another is
 * not a change. After each bind the bound listener runs and then the view's onChanged; unbind
 * detaches both click listeners.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes;
import com.galrotro.android.dayofevent.widgets.directions.TransitType;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;
import com.galrotro.domain.common.model.LatLonLocation;

import java.util.BitSet;

public class MapWidgetViewModel_ extends EpoxyModel<MapWidgetView> implements GeneratedModel<MapWidgetView>, MapWidgetViewModelBuilder {
  private OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MapWidgetViewModel_, MapWidgetView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MapWidgetViewModel_, MapWidgetView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, 18 in all. Only the data, widgetData and currentSelection setters set a
   * bit (0, 13 and 14), and reset clears all of them.
   */
  private final BitSet assignedAttributes = new BitSet(18);

  /**
   * data, widgetData and currentSelection have no initializer and are the three setters that mark
   * a bit; every other value starts at null or false, and reset restores those same values.
   */
  private WidgetsResponse.Widget.Directions.Data data;
  private TransitTimes.Data carTransitTime = null;
  private TransitTimes.Data transitTransitTime = null;
  private TransitTimes.Data walkingTransitTime = null;
  private boolean hasPermission = false;
  private boolean settling = false;
  private Colors colors = null;
  private WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget = null;
  private boolean loadedLyftData = false;
  private LyftCostEstimate lyftCostEstimate = null;
  private LyftEta lyftEta = null;
  private LatLonLocation location = null;
  private boolean hasNetwork = false;
  private WidgetView.Companion.WidgetData widgetData;
  private TransitType currentSelection;
  private boolean shouldSetBottomMargin = false;
  /**
   * Both click listeners take part in equals, hashCode and the diffing bind only through whether
   * they are null, never through which instance they are.
   */
  private MapWidgetView.Listener mapClickListener = null;
  private MapWidgetLyftView.Listener lyftClickListener = null;

  public MapWidgetViewModel_() {
    super();
  }

  @Override
  public MapWidgetView buildView(ViewGroup parent) {
    // The view is built from the parent's context instead of a layout resource, which is why
    // layout and getDefaultLayout throw. It fills the parent's width and wraps its content's
    // height.
    MapWidgetView v = new MapWidgetView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(MapWidgetView object) {
    // Pushes all eighteen values, null or not, onto the view. The order is the same as in the
    // diffing bind below, so a full bind and a partial one apply values in the same sequence.
    super.bind(object);
    object.setShouldSetBottomMargin(shouldSetBottomMargin);
    object.setData(data);
    object.setCarTransitTime(carTransitTime);
    object.setLoadedLyftData(loadedLyftData);
    object.setTransitTransitTime(transitTransitTime);
    object.setLyftClickListener(lyftClickListener);
    object.setWalkingTransitTime(walkingTransitTime);
    object.setLyftWidget(lyftWidget);
    object.setLyftCostEstimate(lyftCostEstimate);
    object.setHasPermission(hasPermission);
    object.setLocation(location);
    object.setLyftEta(lyftEta);
    object.setColors(colors);
    object.setCurrentSelection(currentSelection);
    object.setSettling(settling);
    object.setHasNetwork(hasNetwork);
    object.setMapClickListener(mapClickListener);
    object.setWidgetData(widgetData);
  }

  @Override
  public void bind(final MapWidgetView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so every value
    // is pushed.
    if (!(previousModel instanceof MapWidgetViewModel_)) {
      bind(object);
      return;
    }
    MapWidgetViewModel_ that = (MapWidgetViewModel_) previousModel;
    super.bind(object);
    // Each value is reapplied only if it differs from the previous model's, using a null-safe
    // equals for objects. For example, if only hasNetwork went from false to true, setHasNetwork
    // is the only setter called.
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (carTransitTime != null ? !carTransitTime.equals(that.carTransitTime) : that.carTransitTime != null) {
      object.setCarTransitTime(carTransitTime);
    }
    if (loadedLyftData != that.loadedLyftData) {
      object.setLoadedLyftData(loadedLyftData);
    }
    if (transitTransitTime != null ? !transitTransitTime.equals(that.transitTransitTime) : that.transitTransitTime != null) {
      object.setTransitTransitTime(transitTransitTime);
    }
    // Only a change between null and non-null re-sets the listener. If one non-null listener
    // replaces another, the view keeps the one it already has.
    if ((lyftClickListener == null) != (that.lyftClickListener == null)) {
      object.setLyftClickListener(lyftClickListener);
    }
    if (walkingTransitTime != null ? !walkingTransitTime.equals(that.walkingTransitTime) : that.walkingTransitTime != null) {
      object.setWalkingTransitTime(walkingTransitTime);
    }
    if (lyftWidget != null ? !lyftWidget.equals(that.lyftWidget) : that.lyftWidget != null) {
      object.setLyftWidget(lyftWidget);
    }
    if (lyftCostEstimate != null ? !lyftCostEstimate.equals(that.lyftCostEstimate) : that.lyftCostEstimate != null) {
      object.setLyftCostEstimate(lyftCostEstimate);
    }
    if (hasPermission != that.hasPermission) {
      object.setHasPermission(hasPermission);
    }
    if (location != null ? !location.equals(that.location) : that.location != null) {
      object.setLocation(location);
    }
    if (lyftEta != null ? !lyftEta.equals(that.lyftEta) : that.lyftEta != null) {
      object.setLyftEta(lyftEta);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if (currentSelection != null ? !currentSelection.equals(that.currentSelection) : that.currentSelection != null) {
      object.setCurrentSelection(currentSelection);
    }
    if (settling != that.settling) {
      object.setSettling(settling);
    }
    if (hasNetwork != that.hasNetwork) {
      object.setHasNetwork(hasNetwork);
    }
    if ((mapClickListener == null) != (that.mapClickListener == null)) {
      object.setMapClickListener(mapClickListener);
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      object.setWidgetData(widgetData);
    }
  }

  /**
   * Does nothing before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MapWidgetView object, final int position) {

  }

  @Override
  public void handlePostBind(final MapWidgetView object, int position) {
    // Runs after bind: the bound listener, if any, sees the view with its values applied.
    // onChanged is then called on every bind, full or partial, with or without a listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public MapWidgetViewModel_ onBind(
      OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model that has
    // already been added to a controller. Every listener and value setter in this class follows
    // the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MapWidgetView object) {
    // After the unbound listener runs, both click listeners are removed so the view no longer
    // refers to this model's callbacks once it is recycled.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setMapClickListener(null);
    object.setLyftClickListener(null);
  }

  public MapWidgetViewModel_ onUnbind(
      OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MapWidgetView object) {
    // The caller's listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MapWidgetViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MapWidgetView object) {
    // The caller's listener receives the visible fractions and pixel sizes before the base class
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public MapWidgetViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MapWidgetViewModel_ data(WidgetsResponse.Widget.Directions.Data data) {
    // Marks bit 0 of assignedAttributes before the value is stored.
    assignedAttributes.set(0);
    this.onMutation();
    this.data = data;
    return this;
  }

  public WidgetsResponse.Widget.Directions.Data data() {
    return data;
  }

  /**
   * carTransitTime and the setters after it, up to widgetData, change their field without marking
   * any bit in assignedAttributes.
   */
  public MapWidgetViewModel_ carTransitTime(TransitTimes.Data carTransitTime) {
    this.onMutation();
    this.carTransitTime = carTransitTime;
    return this;
  }

  public TransitTimes.Data carTransitTime() {
    return carTransitTime;
  }

  public MapWidgetViewModel_ transitTransitTime(TransitTimes.Data transitTransitTime) {
    this.onMutation();
    this.transitTransitTime = transitTransitTime;
    return this;
  }

  public TransitTimes.Data transitTransitTime() {
    return transitTransitTime;
  }

  public MapWidgetViewModel_ walkingTransitTime(TransitTimes.Data walkingTransitTime) {
    this.onMutation();
    this.walkingTransitTime = walkingTransitTime;
    return this;
  }

  public TransitTimes.Data walkingTransitTime() {
    return walkingTransitTime;
  }

  public MapWidgetViewModel_ hasPermission(boolean hasPermission) {
    this.onMutation();
    this.hasPermission = hasPermission;
    return this;
  }

  public boolean hasPermission() {
    return hasPermission;
  }

  public MapWidgetViewModel_ settling(boolean settling) {
    this.onMutation();
    this.settling = settling;
    return this;
  }

  public boolean settling() {
    return settling;
  }

  public MapWidgetViewModel_ colors(Colors colors) {
    this.onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  public MapWidgetViewModel_ lyftWidget(WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget) {
    this.onMutation();
    this.lyftWidget = lyftWidget;
    return this;
  }

  public WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget() {
    return lyftWidget;
  }

  public MapWidgetViewModel_ loadedLyftData(boolean loadedLyftData) {
    this.onMutation();
    this.loadedLyftData = loadedLyftData;
    return this;
  }

  public boolean loadedLyftData() {
    return loadedLyftData;
  }

  public MapWidgetViewModel_ lyftCostEstimate(LyftCostEstimate lyftCostEstimate) {
    this.onMutation();
    this.lyftCostEstimate = lyftCostEstimate;
    return this;
  }

  public LyftCostEstimate lyftCostEstimate() {
    return lyftCostEstimate;
  }

  public MapWidgetViewModel_ lyftEta(LyftEta lyftEta) {
    this.onMutation();
    this.lyftEta = lyftEta;
    return this;
  }

  public LyftEta lyftEta() {
    return lyftEta;
  }

  public MapWidgetViewModel_ location(LatLonLocation location) {
    this.onMutation();
    this.location = location;
    return this;
  }

  public LatLonLocation location() {
    return location;
  }

  public MapWidgetViewModel_ hasNetwork(boolean hasNetwork) {
    this.onMutation();
    this.hasNetwork = hasNetwork;
    return this;
  }

  public boolean hasNetwork() {
    return hasNetwork;
  }

  public MapWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    // Marks bit 13 of assignedAttributes.
    assignedAttributes.set(13);
    this.onMutation();
    this.widgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData;
  }

  public MapWidgetViewModel_ currentSelection(TransitType currentSelection) {
    // Marks bit 14 of assignedAttributes.
    assignedAttributes.set(14);
    this.onMutation();
    this.currentSelection = currentSelection;
    return this;
  }

  public TransitType currentSelection() {
    return currentSelection;
  }

  public MapWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    this.onMutation();
    this.shouldSetBottomMargin = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin;
  }

  public MapWidgetViewModel_ mapClickListener(MapWidgetView.Listener mapClickListener) {
    this.onMutation();
    this.mapClickListener = mapClickListener;
    return this;
  }

  public MapWidgetView.Listener mapClickListener() {
    return mapClickListener;
  }

  public MapWidgetViewModel_ lyftClickListener(MapWidgetLyftView.Listener lyftClickListener) {
    this.onMutation();
    this.lyftClickListener = lyftClickListener;
    return this;
  }

  public MapWidgetLyftView.Listener lyftClickListener() {
    return lyftClickListener;
  }

  /**
   * The id overloads pass their keys to the base class and return this model so calls can be
   * chained with the setters.
   */
  @Override
  public MapWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MapWidgetViewModel_ layout(int layoutRes) {
    // Throws for any argument, because the view is always built in buildView and never inflated
    // from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MapWidgetViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change visibility in the base class and return this model for
   * chaining.
   */
  @Override
  public MapWidgetViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MapWidgetViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MapWidgetViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always takes the whole row. For example, in a grid with 3 spans this returns 3 whatever the
   * position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance of this model.
    return 0;
  }

  @Override
  public MapWidgetViewModel_ reset() {
    // Clears the four lifecycle listeners, the attribute bits and every value, restoring the same
    // defaults the field initializers give, then lets the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    this.data = null;
    this.carTransitTime = null;
    this.transitTransitTime = null;
    this.walkingTransitTime = null;
    this.hasPermission = false;
    this.settling = false;
    this.colors = null;
    this.lyftWidget = null;
    this.loadedLyftData = false;
    this.lyftCostEstimate = null;
    this.lyftEta = null;
    this.location = null;
    this.hasNetwork = false;
    this.widgetData = null;
    this.currentSelection = null;
    this.shouldSetBottomMargin = false;
    this.mapClickListener = null;
    this.lyftClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheapest to most detailed: identity, class, the base class's state, the
    // listeners by null-ness, and then each value with a null-safe equals.
    if (o == this) return true;
    if (!(o instanceof MapWidgetViewModel_)) return false;
    if (!super.equals(o)) return false;
    MapWidgetViewModel_ that = (MapWidgetViewModel_) o;
    // Listeners count only by whether they are set. Two models holding different non-null bound
    // listeners still pass this check.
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (carTransitTime != null ? !carTransitTime.equals(that.carTransitTime) : that.carTransitTime != null) {
      return false;
    }
    if (transitTransitTime != null ? !transitTransitTime.equals(that.transitTransitTime) : that.transitTransitTime != null) {
      return false;
    }
    if (walkingTransitTime != null ? !walkingTransitTime.equals(that.walkingTransitTime) : that.walkingTransitTime != null) {
      return false;
    }
    if (hasPermission != that.hasPermission) {
      return false;
    }
    if (settling != that.settling) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if (lyftWidget != null ? !lyftWidget.equals(that.lyftWidget) : that.lyftWidget != null) {
      return false;
    }
    if (loadedLyftData != that.loadedLyftData) {
      return false;
    }
    if (lyftCostEstimate != null ? !lyftCostEstimate.equals(that.lyftCostEstimate) : that.lyftCostEstimate != null) {
      return false;
    }
    if (lyftEta != null ? !lyftEta.equals(that.lyftEta) : that.lyftEta != null) {
      return false;
    }
    if (location != null ? !location.equals(that.location) : that.location != null) {
      return false;
    }
    if (hasNetwork != that.hasNetwork) {
      return false;
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      return false;
    }
    if (currentSelection != null ? !currentSelection.equals(that.currentSelection) : that.currentSelection != null) {
      return false;
    }
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      return false;
    }
    if ((mapClickListener == null) != (that.mapClickListener == null)) {
      return false;
    }
    if ((lyftClickListener == null) != (that.lyftClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Starts from the base hash and folds in each value as result = 31 * result + part. Listeners
    // add 1 if set and 0 if not, which matches equals. For example, two models that differ only in
    // which non-null mapClickListener they hold produce the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null object adds 0, and each boolean adds 1 or 0. A null data therefore adds the same as
    // an object whose own hashCode is 0.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (carTransitTime != null ? carTransitTime.hashCode() : 0);
    result = 31 * result + (transitTransitTime != null ? transitTransitTime.hashCode() : 0);
    result = 31 * result + (walkingTransitTime != null ? walkingTransitTime.hashCode() : 0);
    result = 31 * result + (hasPermission ? 1 : 0);
    result = 31 * result + (settling ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (lyftWidget != null ? lyftWidget.hashCode() : 0);
    result = 31 * result + (loadedLyftData ? 1 : 0);
    result = 31 * result + (lyftCostEstimate != null ? lyftCostEstimate.hashCode() : 0);
    result = 31 * result + (lyftEta != null ? lyftEta.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (hasNetwork ? 1 : 0);
    result = 31 * result + (widgetData != null ? widgetData.hashCode() : 0);
    result = 31 * result + (currentSelection != null ? currentSelection.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin ? 1 : 0);
    result = 31 * result + (mapClickListener != null ? 1 : 0);
    result = 31 * result + (lyftClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every value with a suffix naming its type, then appends the base class's string.
    return "MapWidgetViewModel_{" +
        "data_Data=" + data +
        ", carTransitTime_Data=" + carTransitTime +
        ", transitTransitTime_Data=" + transitTransitTime +
        ", walkingTransitTime_Data=" + walkingTransitTime +
        ", hasPermission_Boolean=" + hasPermission +
        ", settling_Boolean=" + settling +
        ", colors_Colors=" + colors +
        ", lyftWidget_Lyft=" + lyftWidget +
        ", loadedLyftData_Boolean=" + loadedLyftData +
        ", lyftCostEstimate_LyftCostEstimate=" + lyftCostEstimate +
        ", lyftEta_LyftEta=" + lyftEta +
        ", location_LatLonLocation=" + location +
        ", hasNetwork_Boolean=" + hasNetwork +
        ", widgetData_WidgetData=" + widgetData +
        ", currentSelection_TransitType=" + currentSelection +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin +
        ", mapClickListener_Listener=" + mapClickListener +
        ", lyftClickListener_Listener=" + lyftClickListener +
        "}" + super.toString();
  }
}
