/*
 * Turns a tap on a collapsed ticket group into an onItemTapped call that carries only the group
 * and no ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class CollapsedTicketGroupTapHandler(
    private val factory: EventTicketsEpoxyModelFactory
) : (EventTicketGroup) -> Unit {
    override operator fun invoke(group: EventTicketGroup) {
        factory.listener.onItemTapped(group)
    }
}
