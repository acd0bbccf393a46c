/*
 * Holds an optional row and seat; isComplete is true only when both are present.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.galrotro.domain.common.model.tickets.TicketMeta

data class RowSeat(
    val row: TicketMeta? = null,
    val seat: TicketMeta? = null,
) {
    fun isComplete(): Boolean {
        return row != null && seat != null
    }
}
