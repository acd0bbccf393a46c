package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat

/**
 * Draws barcodes.
 */
interface BarcodeRenderer {
    /**
     * The barcode of [format] for [value], or null when it can't be drawn.
     */
    fun render(format: BarcodeFormat, value: String): Bitmap?
}
