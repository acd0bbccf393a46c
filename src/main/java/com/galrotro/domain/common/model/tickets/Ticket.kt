/*
 * Describes one ticket as Gson reads it from the API: its status, seating, transfer and barcode
 * details. The Parcelize plugin generates its parceling, and that of the nested Content and
 * Barcode.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A ticket of a ticket group as the transfer and history screens show it.
 */
@Parcelize
data class Ticket(
    val id: String?,
    val label: String?,
    val value: String?,
    @JvmField
    val section: String?,
    @JvmField
    val row: String?,
    val user: String?,
    val price: BigDecimal?,
    val status: Status,
    @SerializedName("status_text")
    val statusText: String?,
    @SerializedName("ticket_numbers")
    val ticketNumbers: String?,
    @SerializedName("ticket_ids")
    val ticketIds: List<String>?,
    @SerializedName("transfer_id")
    val transferId: String?,
    val content: Content?,
    @JvmField
    @SerializedName("is_owner")
    val isOwner: Boolean,
    @JvmField
    val barcode: Barcode?,
) : Parcelable {

    /**
     * Gson matches the API string against each constant's SerializedName, e.g. "pending" to
     * PENDING.
     */
    enum class Status {
        @SerializedName("available") AVAILABLE,
        @SerializedName("pending") PENDING,
        @SerializedName("accepted") ACCEPTED,
    }

    /**
     * Wraps the generic content items shown as the ticket's details; the list may be null.
     */
    @Parcelize
    data class Content(
        val details: List<GenericContent.Item>?,
    ) : Parcelable

    /**
     * Holds only the barcode's URL, which is null when the API gives none.
     */
    @Parcelize
    data class Barcode(
        @JvmField
        val url: String?,
    ) : Parcelable
}
