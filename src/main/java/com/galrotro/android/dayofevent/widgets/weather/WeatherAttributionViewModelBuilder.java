/*
 * Declares the chainable setters for a weather attribution row model. Each method sets one
 * property or callback and returns the builder, so calls can be strung together.
 * WeatherAttributionViewModel_ implements it and narrows each return type to itself. Only a view
 * listener, four lifecycle callbacks, an id and a span override can be set, and nothing here
 * requires an order of calls.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A low-code way to build {@link WeatherAttributionViewModel_} instances.
 */
@EpoxyBuildScope
public interface WeatherAttributionViewModelBuilder {
  /**
   * The only view-specific property; the model copies it onto the view's listener field when it
   * binds.
   */
  WeatherAttributionViewModelBuilder listener(WeatherAttributionView.Listener listener);

  WeatherAttributionViewModelBuilder onBind(OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> listener);

  WeatherAttributionViewModelBuilder onUnbind(OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> listener);

  WeatherAttributionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> listener);

  WeatherAttributionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> listener);

  WeatherAttributionViewModelBuilder id(long id);

  WeatherAttributionViewModelBuilder id(long id1, long id2);

  WeatherAttributionViewModelBuilder id(CharSequence key);

  WeatherAttributionViewModelBuilder id(CharSequence key, long id);

  WeatherAttributionViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WeatherAttributionViewModelBuilder id(Number... ids);

  WeatherAttributionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
