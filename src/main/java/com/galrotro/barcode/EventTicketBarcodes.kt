package com.galrotro.barcode

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.google.zxing.BarcodeFormat

/**
 * The barcode request URI of this ticket: the barcode's own URL when the API gives one, else a
 * QR code of its value; null when the ticket has neither.
 */
fun EventTicket.generateBarcodeUri(): Uri? {
    val barcode = barcode ?: return null
    // A blank url falls through to the value; a blank value gives null, just as a missing one
    // does.
    barcode.url?.takeIf { it.isNotBlank() }?.let { return Uri.parse(it) }
    return barcode.value?.takeIf { it.isNotBlank() }?.let { RequestSegmenter.uriFor(BarcodeFormat.QR_CODE, it) }
}
