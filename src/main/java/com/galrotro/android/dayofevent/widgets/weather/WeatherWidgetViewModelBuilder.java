/*
 * Declares the chainable setters for a weather widget row model, which WeatherWidgetViewModel_
 * implements. They cover the weather payload from the widgets response, shared widget data, a
 * bottom-margin flag, four lifecycle callbacks, an id and a span override. Each setter returns the
 * builder, so calls can be chained in any order.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

/**
 * A low-code way to build {@link WeatherWidgetViewModel_} instances.
 */
@EpoxyBuildScope
public interface WeatherWidgetViewModelBuilder {
  /**
   * Takes the weather entry nested in the widgets API response model.
   */
  WeatherWidgetViewModelBuilder weather(WidgetsResponse.Widget.Weather weather);

  WeatherWidgetViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

  WeatherWidgetViewModelBuilder onBind(OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> listener);

  WeatherWidgetViewModelBuilder onUnbind(OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> listener);

  WeatherWidgetViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> listener);

  WeatherWidgetViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> listener);

  /**
   * The id overloads accept numbers, character sequences or a mix of both, matching the base
   * model's id methods.
   */
  WeatherWidgetViewModelBuilder id(long id);

  WeatherWidgetViewModelBuilder id(long id1, long id2);

  WeatherWidgetViewModelBuilder id(CharSequence key);

  WeatherWidgetViewModelBuilder id(CharSequence key, long id);

  WeatherWidgetViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WeatherWidgetViewModelBuilder id(Number... ids);

  WeatherWidgetViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  /**
   * Lets the caller supply a callback that gives this row's span size in a grid.
   */
  WeatherWidgetViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
