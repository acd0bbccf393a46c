/*
 * Declares the chainable setters for a generic list row model: ids, the list's view model, widget
 * and banner data, a bottom-margin flag, a view-more callback, lifecycle listeners and a span
 * override. Every setter returns the builder type so the calls can chain.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Marks the builder for Epoxy's Kotlin build scope, so code inside nested builder lambdas cannot
 * implicitly call an outer builder.
 */
@EpoxyBuildScope
public interface GenericListViewModelBuilder {
  GenericListViewModelBuilder id(long id);

  GenericListViewModelBuilder id(long id1, long id2);

  GenericListViewModelBuilder id(CharSequence key);

  GenericListViewModelBuilder id(CharSequence key1, long id1);

  GenericListViewModelBuilder id(CharSequence key, CharSequence... keys);

  GenericListViewModelBuilder id(Number... ids);

  GenericListViewModelBuilder viewModel(
      GenericListView.Companion.GenericListViewModel viewModel);

  GenericListViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

  GenericListViewModelBuilder bannerData(WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData);

  GenericListViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  /**
   * Function0<Unit> is Kotlin's no-argument callback with no result, so a Kotlin lambda can be
   * passed directly.
   */
  GenericListViewModelBuilder viewMoreListener(
      Function0<Unit> viewMoreListener);

  /**
   * The listener generics tie each callback to GenericListViewModel_ and its GenericListView.
   */
  GenericListViewModelBuilder onBind(
      OnModelBoundListener<GenericListViewModel_, GenericListView> listener);

  GenericListViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericListViewModel_, GenericListView> listener);

  GenericListViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListViewModel_, GenericListView> listener);

  GenericListViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListViewModel_, GenericListView> listener);

  GenericListViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
