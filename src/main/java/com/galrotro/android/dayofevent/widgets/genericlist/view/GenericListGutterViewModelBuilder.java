/*
 * Declares the chained setters for building a gutter row model in an Epoxy build scope. Each
 * method returns the builder, so calls can be chained. The setters cover span size, visibility and
 * bind/unbind listeners, the model id in several key forms, and a single idName string.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface GenericListGutterViewModelBuilder {
  GenericListGutterViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericListGutterViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListGutterViewModel_, GenericListGutterView> listener);

  GenericListGutterViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListGutterViewModel_, GenericListGutterView> listener);

  GenericListGutterViewModelBuilder onBind(
      OnModelBoundListener<GenericListGutterViewModel_, GenericListGutterView> listener);

  GenericListGutterViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericListGutterViewModel_, GenericListGutterView> listener);

  GenericListGutterViewModelBuilder id(CharSequence key);

  /**
   * Each id overload combines the keys it is given into the one model id that Epoxy uses to match
   * models between updates.
   */
  GenericListGutterViewModelBuilder id(CharSequence key, long secondaryKey);

  GenericListGutterViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  GenericListGutterViewModelBuilder id(long id);

  GenericListGutterViewModelBuilder id(long id1, long id2);

  GenericListGutterViewModelBuilder id(Number... ids);

  /**
   * idName is the only value the model passes on to the view; every other setter configures the
   * model itself.
   */
  GenericListGutterViewModelBuilder idName(String idName);
}
