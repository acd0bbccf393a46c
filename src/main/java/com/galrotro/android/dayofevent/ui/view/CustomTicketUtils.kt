package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import com.facebook.device.yearclass.YearClass
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.LayeredImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Per-layer budget in KB: 100 * 2 * 16 = 3200 KB.
 */
private const val APPROX_LAYER_IMAGE_BITMAP_SIZE_KB = 100 * 2 * 16
private const val MIN_YEAR_DEVICE_SUPPORTING_LAYERED_IMAGES = 2015

/**
 * Returns true if this [EventTicketContent] uses [EventTicketDisplayInfoLayout.LAYERED_IMAGE]
 * and the device appears to be capable of rendering layered images
 */
fun EventTicketContent.shouldDisplayLayeredImages(context: Context): Boolean {
    return if (displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
        shouldDisplayLayeredImages(context, displayInfo?.images?.layers)
    } else {
        false
    }
}

fun shouldDisplayLayeredImages(context: Context, layers: List<LayeredImage>?): Boolean {
    // All three checks must pass: layers are present, the device year class is at least 2015, and
    // the heap fits.
    return layers.isNotNullOrEmpty() &&
        YearClass.get(context) >= MIN_YEAR_DEVICE_SUPPORTING_LAYERED_IMAGES &&
        layers.isMemoryFreeForLayeredImages()
}

/**
 * Returns true if the maximum heap size is adequate for the layer bitmaps
 */
private fun List<LayeredImage>.isMemoryFreeForLayeredImages(): Boolean {
    val layersSize = size
    // An empty list never qualifies.
    if (layersSize < 1) {
        return false
    }

    // Maximum heap in KB. For example, 3 layers need more than 9600 KB.
    val bytesUsed = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    val bytesAvailable = APPROX_LAYER_IMAGE_BITMAP_SIZE_KB * layersSize

    return bytesUsed > bytesAvailable
}
