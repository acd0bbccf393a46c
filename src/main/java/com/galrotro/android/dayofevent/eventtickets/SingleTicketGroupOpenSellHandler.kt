/*
 * Opens the sell flow for a single ticket group by forwarding the response, the group and that
 * group's own ticket list to the factory listener's openSell.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

internal class SingleTicketGroupOpenSellHandler(
    private val factory: EventTicketsEpoxyModelFactory
) : (EventTicketsResponse, EventTicketGroup) -> Unit {
    override operator fun invoke(response: EventTicketsResponse, group: EventTicketGroup) {
        factory.listener.openSell(
            response,
            group,
            group.tickets
        )
    }
}
