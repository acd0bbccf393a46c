package com.galrotro.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.galrotro.android.contract.CrashReporter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws barcodes black on white with ZXing: two-dimensional square codes at
 * [barcodeWidth] x [barcodeHeight], linear and PDF417 codes as wide as [barcodeWidth] and a third
 * of that high. A value that the format can't hold is reported to the [crashReporter].
 */
class SgBarcodeRenderer(
    private val barcodeWidth: Int,
    private val barcodeHeight: Int,
    private val crashReporter: CrashReporter
) : BarcodeRenderer {

    override fun render(format: BarcodeFormat, value: String): Bitmap? {
        // These three two-dimensional formats are drawn square. Linear and PDF417 codes get a
        // third of the width as their height, e.g. 216 for a width of 648.
        val square = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.AZTEC || format == BarcodeFormat.DATA_MATRIX
        val height = if (square) barcodeHeight else barcodeWidth / 3
        val matrix = try {
            // MARGIN 0 drops ZXing's quiet-zone border, so the code fills the bitmap.
            MultiFormatWriter().encode(value, format, barcodeWidth, height, mapOf(EncodeHintType.MARGIN to 0))
        } catch (e: WriterException) {
            crashReporter.failsafe(e)
            return null
        } catch (e: IllegalArgumentException) {
            crashReporter.failsafe(e)
            return null
        }

        // The matrix can differ from the requested size, so its own width and height are used.
        // Pixels go row by row: index 5 at width 4 is x=1, y=1.
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
