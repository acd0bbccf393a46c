/*
 * Chainable setters of the Epoxy model for a total row, built from a LineItem like the normal
 * line-item row. Each setter returns the builder, so a build block chains data, an id and any
 * callbacks before adding the model.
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
 * The setters of GenericContentLineItemTotalViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentLineItemTotalViewModelBuilder {
  GenericContentLineItemTotalViewModelBuilder onBind(OnModelBoundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  GenericContentLineItemTotalViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  /**
   * Fires with a VisibilityState constant, but only while a visibility tracker watches the list.
   */
  GenericContentLineItemTotalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  /**
   * Gives the visible height and width, as percentages and in pixels, as the row scrolls.
   */
  GenericContentLineItemTotalViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  /**
   * The normal line-item row's data takes this same type.
   */
  GenericContentLineItemTotalViewModelBuilder data(GenericContent.Item.ItemLineItems.LineItem lineItem);

  /**
   * Epoxy diffs rows by id, so this id must tell the total apart from the line-item rows in the
   * same list.
   */
  GenericContentLineItemTotalViewModelBuilder id(long id);

  GenericContentLineItemTotalViewModelBuilder id(Number... ids);

  GenericContentLineItemTotalViewModelBuilder id(long id1, long id2);

  GenericContentLineItemTotalViewModelBuilder id(CharSequence key);

  GenericContentLineItemTotalViewModelBuilder id(CharSequence key1, CharSequence... key2);

  GenericContentLineItemTotalViewModelBuilder id(CharSequence key, long id);

  GenericContentLineItemTotalViewModelBuilder layout(int layoutRes);

  GenericContentLineItemTotalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
