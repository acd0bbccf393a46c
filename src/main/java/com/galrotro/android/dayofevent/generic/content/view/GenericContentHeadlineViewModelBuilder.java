/*
 * Lists the chainable setters that an Epoxy build block can call for a generic content headline
 * row: the item it shows, its id, its layout and span, and its bind and visibility listeners. Each
 * setter returns the builder, so calls chain in any order.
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
 * The setters of GenericContentHeadlineViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentHeadlineViewModelBuilder {
  /**
   * These listeners receive the model and its GenericContentHeadlineView when Epoxy binds it to a
   * view or releases it.
   */
  GenericContentHeadlineViewModelBuilder onBind(OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  GenericContentHeadlineViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  /**
   * These listeners receive the model and its view as the headline's visibility changes on screen.
   */
  GenericContentHeadlineViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  GenericContentHeadlineViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener);

  /**
   * The generic content item that the headline row shows.
   */
  GenericContentHeadlineViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  /**
   * Each id form reduces to one id, and that id must differ from those of the other models in the
   * same list, because Epoxy diffs rows by it.
   */
  GenericContentHeadlineViewModelBuilder id(long id);

  GenericContentHeadlineViewModelBuilder id(Number... ids);

  GenericContentHeadlineViewModelBuilder id(long id1, long id2);

  GenericContentHeadlineViewModelBuilder id(CharSequence key);

  GenericContentHeadlineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Combines a text key and a number, for example "headline" with 2, so rows of different kinds
   * can reuse the same numbers.
   */
  GenericContentHeadlineViewModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout resource of the headline's view.
   */
  GenericContentHeadlineViewModelBuilder layout(int layoutRes);

  /**
   * Lets the headline take a span other than its default in a grid.
   */
  GenericContentHeadlineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
