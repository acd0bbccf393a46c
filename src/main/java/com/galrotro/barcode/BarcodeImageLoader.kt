package com.galrotro.barcode

import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException

/**
 * Loads the image of a barcode request URI (see [RequestSegmenter]) by drawing it.
 */
class BarcodeImageLoader(
    private val barcodeRenderer: BarcodeRenderer,
    private val requestSegmenter: RequestSegmenter
) {

    @Throws(IOException::class)
    fun load(uri: Uri): Bitmap {
        // A URI that is not a barcode request and a barcode that can't be drawn both end as
        // IOException, never as a null bitmap.
        val segments = requestSegmenter.segment(uri) ?: throw IOException("Not a barcode request: $uri")
        return barcodeRenderer.render(segments.format, segments.value)
            ?: throw IOException("Barcode could not be drawn: $uri")
    }
}
