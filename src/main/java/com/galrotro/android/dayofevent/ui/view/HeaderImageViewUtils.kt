/*
 * Loads an event header image into an ImageView with the injected Picasso instance. Performer
 * headers first try the plot-service URL and retry with the plain performer URL if that fails.
 * `onImageLoadFinished` runs after a success, after a non-performer failure, or from the retry's
 * `finished` callback.
 */
package com.galrotro.android.dayofevent.ui.view

import android.widget.ImageView
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.utilities.FinishingPicassoCallback
import com.sebchlan.picassocompat.CallbackCompat

fun ImageView.loadHeaderImage(
    images: Images,
    type: HeaderImageType,
    onImageLoadFinished: () -> Unit = {}
) {
    val picasso = context.getViewInjector().dayOfEventPicasso()

    // A local copy keeps the caller's `type` unchanged, so onError can still test the original
    // value.
    var headerType = type

    // For performers, try the plot service image first
    if (headerType is HeaderImageType.Performer) {
        headerType = headerType.copy(usePlotService = true)
    }

    loadBlankSafe(
        picasso,
        images.urlForType(context, headerType),
        callback = object : CallbackCompat {
            override fun onSuccess() {
                onImageLoadFinished.invoke()
            }

            // This tests the original `type`, because `headerType` had its flag forced to true. A
            // non-performer type gets no retry.
            override fun onError() {
                // Fall back to the performer image as it is
                if (type is HeaderImageType.Performer) {
                    // The retry has no further fallback.
                    loadBlankSafe(
                        picasso,
                        images.urlForType(
                            context,
                            type.copy(usePlotService = false)
                        ),
                        callback = object : FinishingPicassoCallback() {
                            override fun finished() {
                                onImageLoadFinished.invoke()
                            }
                        }
                    )
                } else {
                    // Continue even if failed
                    onImageLoadFinished.invoke()
                }
            }
        }
    )
}
