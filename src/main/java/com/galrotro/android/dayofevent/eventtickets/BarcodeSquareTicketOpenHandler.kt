/*
 * Forwards an open request for a non-null ticket to the factory listener's openTicket, keeping the
 * ticket-then-group order, unlike the tap handlers.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class BarcodeSquareTicketOpenHandler(
    private val factory: EventTicketsEpoxyModelFactory,
) : (EventTicket, EventTicketGroup) -> Unit {
    override operator fun invoke(ticket: EventTicket, group: EventTicketGroup) {
        factory.listener.openTicket(ticket, group)
    }
}
