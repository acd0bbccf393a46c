/*
 * Adapts a tap on a barcode rectangle item into the factory listener's onItemTapped call, putting
 * the group first and passing a null ticket through as is.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class BarcodeRectangleItemTapHandler(
    private val factory: EventTicketsEpoxyModelFactory,
) : (EventTicket?, EventTicketGroup) -> Unit {
    override operator fun invoke(ticket: EventTicket?, group: EventTicketGroup) {
        factory.listener.onItemTapped(group, ticket)
    }
}
