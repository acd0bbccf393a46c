package com.galrotro.barcode

import android.net.Uri
import com.google.zxing.BarcodeFormat

/**
 * Splits a barcode request URI, `barcode://<format>/<value>`, into the barcode's format (a
 * [BarcodeFormat] name such as `qr_code` or `pdf417`, in any case) and the value it encodes.
 */
object RequestSegmenter {

    const val SCHEME = "barcode"

    data class Segments(val format: BarcodeFormat, val value: String)

    /**
     * The format and value of [uri], or null when it is no barcode request.
     */
    fun segment(uri: Uri): Segments? {
        if (uri.scheme != SCHEME) return null
        /**
         * The host is matched to enum names ignoring case, so "QR_CODE" and "qr_code" both parse;
         * uriFor writes lowercase.
         */
        val format = uri.host?.let { host ->
            BarcodeFormat.values().firstOrNull { it.name.equals(host, ignoreCase = true) }
        } ?: return null
        /**
         * uriFor encodes the value as a single path segment, so a value holding "/" comes back
         * whole here. An empty value is no request.
         */
        val value = uri.pathSegments.firstOrNull()?.takeIf { it.isNotEmpty() } ?: return null
        return Segments(format, value)
    }

    /**
     * The request URI for a barcode of [format] that encodes [value].
     */
    fun uriFor(format: BarcodeFormat, value: String): Uri = Uri.Builder()
        .scheme(SCHEME)
        .authority(format.name.lowercase())
        .appendPath(value)
        .build()
}
