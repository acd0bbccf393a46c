/*
 * Maps a header image type to the matching URL field of an Images model.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.plotServiceUrl
import com.galrotro.android.ui.utilities.dpToPx

fun Images.urlForType(context: Context, type: HeaderImageType, zIndex: Float? = null) = when (type) {
    is HeaderImageType.Performer -> if (type.usePlotService) {
        // A null performerImage yields null. Otherwise plotServiceUrl receives 328 dp by 344 dp
        // converted to pixels for this context.
        performerImage?.plotServiceUrl(328.dpToPx(context), 344.dpToPx(context))
    } else {
        performerImage
    }
    HeaderImageType.FlattenedLayeredImage -> flattenedImage
    // Returns the url of the first layer whose zIndex equals the argument, or null when nothing
    // matches or layers is null.
    HeaderImageType.LayeredImage -> layers?.firstOrNull { it.zIndex == zIndex }?.url
    HeaderImageType.Compact -> compactImage
    HeaderImageType.Primary -> primaryLogo
    HeaderImageType.Secondary -> secondaryLogo
}
