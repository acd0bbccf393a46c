/*
 * Warms the image cache for widget responses. prefetchImages walks the generic widgets, collects
 * their image items and pushes each one into a relay. A subscription set up at construction moves
 * the work to the io scheduler and asks Picasso to fetch each usable URL, so callers never wait on
 * network loads.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.sebchlan.picassocompat.PicassoCompat

class WidgetsImagePrefetcherImpl(
    private val dayOfEventPicasso: PicassoCompat,
    rxSchedulerFactory: RxSchedulerFactory2
) : WidgetsImagePrefetcher {

    /**
     * Each entry carries the event id and an image item, but the subscriber reads only the image.
     */
    private val fetchRelay: PublishRelay<Pair<String, GenericContent.Item.ItemImage>> = PublishRelay.create()

    /**
     * The relay only delivers items that arrive after this subscription, so it is subscribed here
     * before any prefetch call can happen.
     */
    init {
        fetchRelay.observeOn(rxSchedulerFactory.io())
            .subscribe { (_, itemImage) ->
                itemImage.value
                    ?.url
                    ?.takeIf { it.isNotNullOrBlank() }
                    ?.let { url ->
                        dayOfEventPicasso.load(url).fetch()
                    }
            }
    }

    /**
     * Example: two Generic widgets holding three image items and one other item lead to three
     * relay emissions.
     */
    override fun prefetchImages(response: WidgetsResponse?) {
        if (response == null) return

        // Widgets that are not Generic and items that are not images are filtered out, and a null
        // widget list emits nothing.
        response.widgets
            ?.filterIsInstance<WidgetsResponse.Widget.Generic>()
            ?.flatMap { it.items }
            ?.filterIsInstance<GenericContent.Item.ItemImage>()
            ?.forEach { itemImage ->
                fetchRelay.accept(response.eventId to itemImage)
            }
    }
}
