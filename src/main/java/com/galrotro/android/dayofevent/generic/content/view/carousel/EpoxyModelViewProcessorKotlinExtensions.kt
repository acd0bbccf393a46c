/*
 * Builder functions for Epoxy's ModelCollector. Each one creates the generated model for one
 * annotated view, applies the caller's initializer to it and adds it to the collector, so carousel
 * items and carousels can be declared inside a model-building block.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

internal fun com.airbnb.epoxy.ModelCollector.carouselItemFeaturedCardView(modelInitializer: com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardViewModelBuilder.() -> Unit) {
    add(
        com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardViewModel_()
            .apply(modelInitializer)
    )
}

internal fun com.airbnb.epoxy.ModelCollector.genericContentCarouselView(modelInitializer: com.galrotro.android.dayofevent.generic.content.view.carousel.GenericContentCarouselViewModelBuilder.() -> Unit) {
    add(
        com.galrotro.android.dayofevent.generic.content.view.carousel.GenericContentCarouselViewModel_()
            .apply(modelInitializer)
    )
}
