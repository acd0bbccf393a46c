/*
 * Chainable setters of the Epoxy model for an ordinary line-item row, filled from one LineItem
 * through data. Each setter returns the builder, so id, data, layout and callbacks can be chained
 * before the model is added.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;
import java.util.BitSet;

/**
 * The setters of GenericContentLineItemNormalViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentLineItemNormalViewModelBuilder {
  GenericContentLineItemNormalViewModelBuilder onBind(OnModelBoundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  GenericContentLineItemNormalViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  GenericContentLineItemNormalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  GenericContentLineItemNormalViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  /**
   * The total row takes the same LineItem type, so the item's type alone doesn't decide which of
   * the two rows shows it.
   */
  GenericContentLineItemNormalViewModelBuilder data(GenericContent.Item.ItemLineItems.LineItem data);

  GenericContentLineItemNormalViewModelBuilder id(long id);

  GenericContentLineItemNormalViewModelBuilder id(Number... ids);

  /**
   * Combines two longs into a single id, for rows keyed by a pair of numbers.
   */
  GenericContentLineItemNormalViewModelBuilder id(long id1, long id2);

  GenericContentLineItemNormalViewModelBuilder id(CharSequence key);

  GenericContentLineItemNormalViewModelBuilder id(CharSequence key1, CharSequence... keys);

  GenericContentLineItemNormalViewModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource the row inflates.
   */
  GenericContentLineItemNormalViewModelBuilder layout(int layoutRes);

  /**
   * Lets a grid give this row a span other than the model's own.
   */
  GenericContentLineItemNormalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
