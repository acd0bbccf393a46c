/*
 * Declares the chainable setters a Kotlin Epoxy build block may call on the model of
 * RallyOrderStatusCarouselView. They cover bind and visibility listeners, the order models, the id
 * overloads, a layout and a span size override. Each returns the builder so calls chain.
 * EpoxyBuildScope, a DSL marker, keeps a nested block from calling an outer builder implicitly.
 */
package com.galrotro.android.dayofevent.rally;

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
 * The setters of RallyOrderStatusCarouselViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface RallyOrderStatusCarouselViewModelBuilder {
  /**
   * Bind and unbind listeners get the generated model and the carousel view it is bound to.
   */
  RallyOrderStatusCarouselViewModelBuilder onBind(OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

  RallyOrderStatusCarouselViewModelBuilder onUnbind(OnModelUnboundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

  /**
   * The visibility listeners get the same model and view whenever Epoxy reports a change in
   * visibility.
   */
  RallyOrderStatusCarouselViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

  RallyOrderStatusCarouselViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener);

  /**
   * Sets the list that ends up in the view's orderModels.
   */
  RallyOrderStatusCarouselViewModelBuilder orderModels(List<? extends EpoxyModel<?>> orderModels);

  /**
   * Every id overload sets the key Epoxy tells models apart by when diffing.
   */
  RallyOrderStatusCarouselViewModelBuilder id(long id);

  RallyOrderStatusCarouselViewModelBuilder id(Number... ids);

  RallyOrderStatusCarouselViewModelBuilder id(long id1, long id2);

  RallyOrderStatusCarouselViewModelBuilder id(CharSequence key);

  RallyOrderStatusCarouselViewModelBuilder id(CharSequence key1, CharSequence... key2);

  RallyOrderStatusCarouselViewModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource the model inflates.
   */
  RallyOrderStatusCarouselViewModelBuilder layout(int layoutRes);

  /**
   * Lets a grid layout give the carousel its own span count.
   */
  RallyOrderStatusCarouselViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
