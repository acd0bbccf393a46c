/*
 * Lists the chainable setters that an Epoxy build block can call for a bulleted generic content
 * row: the item it shows, its id, its layout and span, and its bind and visibility listeners. Each
 * setter returns the builder, so calls chain in any order inside the block.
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
 * The setters of GenericContentBulletedItemViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentBulletedItemViewModelBuilder {
  /**
   * These listeners receive the model and its GenericContentBulletedItemView when Epoxy binds it
   * to a view or releases it.
   */
  GenericContentBulletedItemViewModelBuilder onBind(OnModelBoundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener);

  GenericContentBulletedItemViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener);

  /**
   * These listeners receive the model and its view as the row's visibility changes on screen.
   */
  GenericContentBulletedItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener);

  GenericContentBulletedItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentBulletedItemViewModel_, GenericContentBulletedItemView> listener);

  /**
   * The generic content item that the bullet row shows.
   */
  GenericContentBulletedItemViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  /**
   * Each id form reduces to one id, and that id must differ from those of the other models in the
   * same list, because Epoxy diffs rows by it.
   */
  GenericContentBulletedItemViewModelBuilder id(long id);

  GenericContentBulletedItemViewModelBuilder id(Number... ids);

  GenericContentBulletedItemViewModelBuilder id(long id1, long id2);

  GenericContentBulletedItemViewModelBuilder id(CharSequence key);

  GenericContentBulletedItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Combines a text key and a number, for example "bullet" with 3, so rows of different kinds can
   * reuse the same numbers.
   */
  GenericContentBulletedItemViewModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout resource of the row's view.
   */
  GenericContentBulletedItemViewModelBuilder layout(int layoutRes);

  /**
   * Lets the row take a span other than its default in a grid.
   */
  GenericContentBulletedItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
