package com.galrotro.android.dayofevent.widgets.directions.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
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

/**
 * Epoxy builder for MapWidgetViewModel_. Each setter returns the builder so calls can be chained
 * inside an Epoxy build scope, and the annotation keeps one model's builder from being used in
 * another model's nested scope.
 */
@EpoxyBuildScope
public interface MapWidgetViewModelBuilder {
  /**
   * The id overloads all set the model's stable id. Two models in the same controller with equal
   * ids clash, so the ids have to differ across the list.
   */
  MapWidgetViewModelBuilder id(long id);

  MapWidgetViewModelBuilder id(CharSequence id);

  MapWidgetViewModelBuilder id(long id, long id2);

  /**
   * The key and all otherKeys are combined into one id, so the same keys in the same order always
   * give the same id.
   */
  MapWidgetViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MapWidgetViewModelBuilder id(CharSequence key, long id);

  /**
   * Every number contributes to the id. This is useful when a model's identity depends on more
   * than one numeric key.
   */
  MapWidgetViewModelBuilder id(Number... ids);

  /**
   * Set a callback that decides how many spans this model occupies.
   */
  MapWidgetViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback
      spanSizeOverride);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder colors(Colors colors);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder location(LatLonLocation location);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder data(WidgetsResponse.Widget.Directions.Data data);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder lyftClickListener(MapWidgetLyftView.Listener lyftClickListener);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder mapClickListener(MapWidgetView.Listener mapClickListener);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder hasPermission(boolean hasPermission);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder hasNetwork(boolean hasNetwork);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder currentSelection(TransitType currentSelection);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder transitTransitTime(TransitTimes.Data transitTransitTime);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder walkingTransitTime(TransitTimes.Data walkingTransitTime);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder carTransitTime(TransitTimes.Data carTransitTime);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder lyftWidget(WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder settling(boolean settling);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder loadedLyftData(boolean loadedLyftData);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder lyftCostEstimate(LyftCostEstimate lyftCostEstimate);

  /**
   * Model field setter
   */
  MapWidgetViewModelBuilder lyftEta(LyftEta lyftEta);

  /**
   * Register a listener for the model's bind event.
   */
  MapWidgetViewModelBuilder onBind(
      OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> onModelBoundListener);

  /**
   * Register a listener for the model's unbind event.
   */
  MapWidgetViewModelBuilder onUnbind(
      OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> onModelUnboundListener);

  /**
   * Register a listener for changes of the model's visibility state.
   */
  MapWidgetViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MapWidgetViewModel_, MapWidgetView> onModelVisibilityStateChangedListener);

  /**
   * Register a listener for changes of the model's visible area.
   */
  MapWidgetViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MapWidgetViewModel_, MapWidgetView> onModelVisibilityChangedListener);
}
