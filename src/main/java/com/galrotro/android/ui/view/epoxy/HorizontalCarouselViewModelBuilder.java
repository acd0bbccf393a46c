/*
 * Declares the setters of a horizontal carousel model. Each setter returns the builder, so the
 * items, padding, spacing, id and listeners can be chained in one expression. Every listener is
 * typed to the model class and to HorizontalCarouselView, so a callback receives both the model
 * and the view it is bound to.
 */
package com.galrotro.android.ui.view.epoxy;

import android.graphics.Rect;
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
import java.util.List;

/**
 * Builder of {@link HorizontalCarouselViewModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface HorizontalCarouselViewModelBuilder {

  /**
   * The models the carousel shows as its items, in list order.
   */
  HorizontalCarouselViewModelBuilder epoxyModels(List<? extends EpoxyModel<?>> epoxyModels);

  /**
   * One padding value for each side, carried in the Rect's left, top, right and bottom.
   */
  HorizontalCarouselViewModelBuilder padding(Rect padding);

  HorizontalCarouselViewModelBuilder spacingBetweenItems(int spacingBetweenItems);

  /**
   * The id overloads give the model its identity from one number, several numbers or text keys.
   * Epoxy uses that identity to match models between builds, so two carousels in one build need
   * different ids.
   */
  HorizontalCarouselViewModelBuilder id(long id);

  HorizontalCarouselViewModelBuilder id(Number... ids);

  HorizontalCarouselViewModelBuilder id(long id1, long id2);

  HorizontalCarouselViewModelBuilder id(CharSequence key);

  HorizontalCarouselViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HorizontalCarouselViewModelBuilder id(CharSequence key, long id);

  /**
   * Runs when the model is bound to a view. onUnbind runs when the binding ends.
   */
  HorizontalCarouselViewModelBuilder onBind(OnModelBoundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  HorizontalCarouselViewModelBuilder onUnbind(OnModelUnboundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  HorizontalCarouselViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  HorizontalCarouselViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener);

  /**
   * In a grid, decides how many spans the carousel takes. Epoxy passes the total span count, the
   * position and the item count to the callback.
   */
  HorizontalCarouselViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
