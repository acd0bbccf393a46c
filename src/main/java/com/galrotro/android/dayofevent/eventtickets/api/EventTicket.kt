/*
 * Holds one event ticket read from JSON by Gson, with snake_case keys mapped through
 * SerializedName, and carries it between Android components as a Parcelable. The nested Barcode
 * and Image types hold optional scan and picture data.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

/**
 * Only id is required. The meta getter also returns an empty list when the raw list itself is
 * null.
 */
@Parcelize
data class EventTicket(
    val id: String,
    val notes: String? = null,
    val barcode: Barcode? = null,
    val image: Image? = null,
    @SerializedName("google_pay_url") val googlePayUrl: String? = null,
    @SerializedName("ticket_meta") val _meta: List<TicketMeta?>? = emptyList()
) : Parcelable {

    // Raw list may contain nulls; expose only the present entries.
    val meta: List<TicketMeta>
        get() = _meta?.filterNotNull() ?: emptyList()

    /**
     * Every field is nullable and has no default, so callers must check each one before use.
     */
    @Parcelize
    data class Barcode(
        val type: BarcodeType?,
        val value: String?,
        val url: String?,
        @SerializedName("display_value") val displayValue: String?
    ) : Parcelable

    @Parcelize
    data class Image(
        val url: String?
    ) : Parcelable
}
