/*
 * Declares the chainable setters through which a featured-card carousel item model is configured
 * before it is added to an Epoxy controller. Every method returns the builder, so calls chain. The
 * id overloads set the model's identity, and the four event setters attach bind, unbind and
 * visibility callbacks. The data, genericContentContext, listener and onlyItem setters supply the
 * values that get pushed into the card view on bind.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;
import com.galrotro.domain.common.model.content.GenericContent;

@EpoxyBuildScope
public interface CarouselItemFeaturedCardViewModelBuilder {
  /**
   * Every id overload feeds the same EpoxyModel identity that diffing uses to match this item
   * across rebuilds, so sibling items need distinct ids.
   */
  CarouselItemFeaturedCardViewModelBuilder id(long id);

  CarouselItemFeaturedCardViewModelBuilder id(long id1, long id2);

  CarouselItemFeaturedCardViewModelBuilder id(CharSequence key);

  CarouselItemFeaturedCardViewModelBuilder id(CharSequence key, long id);

  CarouselItemFeaturedCardViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  CarouselItemFeaturedCardViewModelBuilder id(Number... ids);

  CarouselItemFeaturedCardViewModelBuilder onBind(
      OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener);

  CarouselItemFeaturedCardViewModelBuilder onUnbind(
      OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener);

  CarouselItemFeaturedCardViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener);

  CarouselItemFeaturedCardViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener);

  /**
   * The card is compared by equals on rebind, so an equal card does not trigger setData again.
   */
  CarouselItemFeaturedCardViewModelBuilder data(
      GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard data);

  CarouselItemFeaturedCardViewModelBuilder genericContentContext(
      GenericContentContext genericContentContext);

  /**
   * Only whether a listener is present counts toward model equality, not which instance it is.
   */
  CarouselItemFeaturedCardViewModelBuilder listener(GenericContentActionView.Listener listener);

  /**
   * Defaults to false when never set.
   */
  CarouselItemFeaturedCardViewModelBuilder onlyItem(boolean onlyItem);

  CarouselItemFeaturedCardViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
