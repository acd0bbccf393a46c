package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One entry of a ticket group's history: a purchase, listing, sale, transfer, ... and the tickets it
 * concerns.
 */
abstract class TicketGroupHistory : Parcelable {
    /**
     * The ids of the group's tickets this entry concerns; null when absent.
     */
    @JvmField
    @SerializedName("ticket_ids")
    var ticketIds: List<String>? = null
}
