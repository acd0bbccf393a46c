/*
 * Declares the chainable calls a caller uses to set up a carousel row inside an Epoxy build block.
 * They cover ids, bind and visibility listeners, and a span-size override, plus the header text,
 * the models shown inside the carousel and the theme. Every method returns the builder, so calls
 * can follow one another.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

@EpoxyBuildScope
public interface EventTicketsListingTransferCarouselViewModelBuilder {
  /**
   * Each id overload sets the model's Epoxy id, from one number, several numbers, two longs, a
   * key, several keys, or a key plus a number. Epoxy uses that id to match models between builds.
   */
  EventTicketsListingTransferCarouselViewModelBuilder id(long id);

  EventTicketsListingTransferCarouselViewModelBuilder id(Number... ids);

  EventTicketsListingTransferCarouselViewModelBuilder id(long id1, long id2);

  EventTicketsListingTransferCarouselViewModelBuilder id(CharSequence key);

  EventTicketsListingTransferCarouselViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventTicketsListingTransferCarouselViewModelBuilder id(CharSequence key, long id);

  EventTicketsListingTransferCarouselViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener);

  EventTicketsListingTransferCarouselViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener);

  EventTicketsListingTransferCarouselViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener);

  EventTicketsListingTransferCarouselViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener);

  /**
   * Lets the caller decide the span count for each position instead of the model's own span size.
   */
  EventTicketsListingTransferCarouselViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The section header.
   */
  EventTicketsListingTransferCarouselViewModelBuilder header(String header);

  /**
   * Sets the models shown in the carousel.
   */
  EventTicketsListingTransferCarouselViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  /**
   * Theming for this view.
   */
  EventTicketsListingTransferCarouselViewModelBuilder viewTheme(ViewTheme viewTheme);
}
