/*
 * Forwards a tap to the factory listener's onItemTapped, swapping the argument order to group then
 * ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class BarcodeRectangleItemTapHandlerAlt(
    private val factory: EventTicketsEpoxyModelFactory,
) : (EventTicket?, EventTicketGroup) -> Unit {
    override operator fun invoke(ticket: EventTicket?, group: EventTicketGroup) {
        // The ticket may be null, and it is handed on unchanged.
        factory.listener.onItemTapped(group, ticket)
    }
}
