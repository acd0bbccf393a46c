package com.galrotro.android.transfers.api.model

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.annotations.SerializedName

/**
 * The tickets of one event that can be transferred, grouped, with the header shown above them.
 */
data class TransfersEventResponse(
    val header: Header?,
    val event: Event?,
    @SerializedName("ticket_groups")
    val ticketGroups: List<TicketGroup>?,
) {
    /**
     * Both lines are nullable, like every field here, because Gson can leave any of them null.
     */
    data class Header(
        val primary: String?,
        val secondary: String?,
    )
}
