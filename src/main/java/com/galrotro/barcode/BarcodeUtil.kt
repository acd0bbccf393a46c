package com.galrotro.barcode

import android.content.Context
import android.graphics.Rect
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Sizes for barcodes on this device's screen.
 */
object BarcodeUtil {

    /** The share of the screen's shorter side that a square barcode takes. */
    private const val SCREEN_SHARE = 0.6f

    /** The largest square barcode, in dp. */
    private const val MAX_SIDE_DP = 320

    /**
     * The size of a square barcode: [SCREEN_SHARE] of the screen's shorter side, at most
     * [MAX_SIDE_DP] dp.
     */
    @JvmStatic
    fun getRecommendedBarcodeRect(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        // Both limits are in pixels. For example, on a 1080 x 1920 screen at density 3, min(1080 x
        // 0.6 = 648, 320 x 3 = 960) gives a side of 648.
        val side = min(min(metrics.widthPixels, metrics.heightPixels) * SCREEN_SHARE, MAX_SIDE_DP * metrics.density).roundToInt()
        return Rect(0, 0, side, side)
    }

    /**
     * The height of a PDF417 barcode, which is three times as wide as it is high.
     */
    @JvmStatic
    fun getPdf417MaxHeight(context: Context): Int = getRecommendedBarcodeRect(context).width() / 3
}
