/*
 * Declares the chained setters for building a row item model in an Epoxy build scope. Three
 * setters carry row content into the model: the row's data from the widgets response, a
 * GenericContentContext, and a GenericContentActionView.Listener. The remaining setters cover span
 * size, visibility and bind/unbind listeners, and the model id. Each method returns the builder,
 * so calls can be chained.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;

@EpoxyBuildScope
public interface GenericListRowItemViewModelBuilder {
  /**
   * Takes the nested RowItemData type from the widgets API response model, not a row-specific type
   * of its own.
   */
  GenericListRowItemViewModelBuilder data(
      WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData data);

  GenericListRowItemViewModelBuilder contentContext(GenericContentContext contentContext);

  /**
   * The listener uses the callback type declared by GenericContentActionView rather than a
   * row-specific interface.
   */
  GenericListRowItemViewModelBuilder listener(GenericContentActionView.Listener listener);

  GenericListRowItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericListRowItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> listener);

  GenericListRowItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListRowItemViewModel_, GenericListRowItemView> listener);

  GenericListRowItemViewModelBuilder onBind(
      OnModelBoundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener);

  GenericListRowItemViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericListRowItemViewModel_, GenericListRowItemView> listener);

  /**
   * Unlike the gutter builder, this builder has no idName setter, so the row's identity comes only
   * from these id overloads.
   */
  GenericListRowItemViewModelBuilder id(CharSequence key);

  GenericListRowItemViewModelBuilder id(CharSequence key, long secondaryKey);

  GenericListRowItemViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  GenericListRowItemViewModelBuilder id(long id);

  GenericListRowItemViewModelBuilder id(long id1, long id2);

  GenericListRowItemViewModelBuilder id(Number... ids);
}
