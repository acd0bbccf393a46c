/*
 * Declares chained setters for the wrap-width footer model, the variant that sits in horizontal
 * lists. Each setter returns the builder so calls chain inside a model-building block. The members
 * match the full-width footer builder one for one; only the model and view types in the listener
 * generics differ, so callbacks receive ListSectionFooterViewWrapWidth views.
 */
package com.galrotro.android.ui.list;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;

/**
 * Builder of {@link ListSectionFooterViewWrapWidthModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface ListSectionFooterViewWrapWidthModelBuilder {

  ListSectionFooterViewWrapWidthModelBuilder state(ListSectionFooterView.State state);

  ListSectionFooterViewWrapWidthModelBuilder listener(ListSectionFooterView.Listener listener);

  /**
   * Numeric ids are used as given; key and mixed forms hash to a long first, so two models built
   * with the same keys collide.
   */
  ListSectionFooterViewWrapWidthModelBuilder id(long id);

  ListSectionFooterViewWrapWidthModelBuilder id(Number... ids);

  ListSectionFooterViewWrapWidthModelBuilder id(long id1, long id2);

  ListSectionFooterViewWrapWidthModelBuilder id(CharSequence key);

  ListSectionFooterViewWrapWidthModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListSectionFooterViewWrapWidthModelBuilder id(CharSequence key, long id);

  /**
   * Bind and unbind listeners run each time this model is attached to or detached from a recycled
   * view, not once per model.
   */
  ListSectionFooterViewWrapWidthModelBuilder onBind(OnModelBoundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener);

  ListSectionFooterViewWrapWidthModelBuilder onUnbind(OnModelUnboundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener);

  ListSectionFooterViewWrapWidthModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener);

  ListSectionFooterViewWrapWidthModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener);

  /**
   * The callback returns how many grid spans the footer occupies, given the total span count, its
   * position and the item count; left unset, the model's own span size applies.
   */
  ListSectionFooterViewWrapWidthModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
