/*
 * Declares the chainable setters that configure a carousel model before it joins an Epoxy
 * controller. Every method returns the builder for chaining. The id overloads set the identity
 * used in diffing, the four event setters attach bind, unbind and visibility callbacks, and models
 * supplies the child models the carousel displays.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface GenericContentCarouselViewModelBuilder {
  GenericContentCarouselViewModelBuilder id(long id);

  GenericContentCarouselViewModelBuilder id(long id1, long id2);

  GenericContentCarouselViewModelBuilder id(CharSequence key);

  GenericContentCarouselViewModelBuilder id(CharSequence key, long id);

  GenericContentCarouselViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentCarouselViewModelBuilder id(Number... ids);

  GenericContentCarouselViewModelBuilder onBind(
      OnModelBoundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener);

  GenericContentCarouselViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener);

  GenericContentCarouselViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener);

  GenericContentCarouselViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener);

  /**
   * Accepts a list of any EpoxyModel subtype, so featured-card item models can be among the
   * children.
   */
  GenericContentCarouselViewModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * Lets the caller replace the carousel's span size within a grid.
   */
  GenericContentCarouselViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
