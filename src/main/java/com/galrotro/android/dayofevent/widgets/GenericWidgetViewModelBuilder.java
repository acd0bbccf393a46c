/*
 * Declares the chainable setters that configure a GenericWidgetView model in an Epoxy build scope,
 * and GenericWidgetViewModel_ implements it. Each setter returns the builder so calls can be
 * chained. Three setters give the widget's content: nested models, widget data and the
 * bottom-margin flag. The rest set the model's identity, its grid span and its bind, unbind and
 * visibility listeners.
 */
package com.galrotro.android.dayofevent.widgets;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.List;

@EpoxyBuildScope
public interface GenericWidgetViewModelBuilder {
  GenericWidgetViewModelBuilder models(List<? extends EpoxyModel<?>> models);

  GenericWidgetViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

  GenericWidgetViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  /**
   * The id overloads build the model's identity from one or two longs, from char sequences, or
   * from a key mixed with a long; the implementing model passes each straight to the matching
   * EpoxyModel method.
   */
  GenericWidgetViewModelBuilder id(long id);

  GenericWidgetViewModelBuilder id(long id1, long id2);

  GenericWidgetViewModelBuilder id(CharSequence key);

  GenericWidgetViewModelBuilder id(CharSequence key1, long id2);

  GenericWidgetViewModelBuilder id(CharSequence key1, CharSequence... key2);

  GenericWidgetViewModelBuilder id(Number... ids);

  GenericWidgetViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types take the concrete model and view types, so a callback can read this model's
   * getters and the GenericWidgetView without casting.
   */
  GenericWidgetViewModelBuilder onBind(
      OnModelBoundListener<GenericWidgetViewModel_, GenericWidgetView> listener);

  GenericWidgetViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericWidgetViewModel_, GenericWidgetView> listener);

  GenericWidgetViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericWidgetViewModel_, GenericWidgetView> listener);

  GenericWidgetViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericWidgetViewModel_, GenericWidgetView> listener);
}
