package com.galrotro.android.transfers.api.model

import com.galrotro.domain.common.model.event.Event
import com.google.gson.annotations.SerializedName

/**
 * What a transfer of the chosen tickets can send: the event and each quantity on offer, with the
 * ticket ids that a transfer of that quantity sends.
 */
data class TransfersEventSummaryResponse(
    val event: Event?,
    @SerializedName("quantity_options")
    val quantityOptions: List<QuantityOption>?,
) {
    /**
     * Gson maps ticket_ids by name; quantity and ticketIds may both be null, so callers check
     * each.
     */
    data class QuantityOption(
        val quantity: Int?,
        @SerializedName("ticket_ids")
        val ticketIds: List<String>?,
    )
}
