package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Body of a request that sends tickets to one recipient; a [pricePerTicket] makes it a paid
 * transfer. Built with [TransferRequestBuilder].
 */
@Parcelize
data class TransferRequest(
    @SerializedName("ticket_ids")
    val ticketIds: List<String>,
    @SerializedName("recipient_id")
    val recipientId: Long?,
    @SerializedName("recipient_email")
    val recipientEmail: String?,
    @SerializedName("recipient_mobile_phone")
    val recipientMobilePhone: String?,
    @SerializedName("price_per_ticket")
    val pricePerTicket: BigDecimal?,
) : Parcelable
