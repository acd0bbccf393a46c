/*
 * Warms the Picasso cache with a response's header images. prefetchImages pushes the event id and
 * images into a relay. An init subscription on the io scheduler then fetches one URL for every
 * header image type.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat

internal class HeaderImagePrefetcherImpl(
    private val context: Context,
    private val dayOfEventPicasso: PicassoCompat,
    rxSchedulerFactory: RxSchedulerFactory2
) : HeaderImagePrefetcher {

    private val fetchRelay: PublishRelay<Pair<String, Images>> = PublishRelay.create()

    override fun prefetchImages(response: EventTicketsResponse?) {
        // Returns without emitting when the response, its displayInfo or its images is null.
        val pair = response
            ?.displayInfo
            ?.images
            ?.let { response.eventId to it }
            ?: return

        fetchRelay.accept(pair)
    }

    init {
        fetchRelay
            .observeOn(rxSchedulerFactory.io())
            .subscribe { (_, images) ->
                HeaderImageType.values.forEach { type ->
                    val imageUrl = images.urlForType(context, type).let { url ->
                        if (url.isNullOrBlank()) {
                            // A blank or missing URL is turned into null before it reaches load.
                            null
                        } else {
                            url
                        }
                    }

                    dayOfEventPicasso.load(imageUrl).fetch()
                }
            }
    }
}
