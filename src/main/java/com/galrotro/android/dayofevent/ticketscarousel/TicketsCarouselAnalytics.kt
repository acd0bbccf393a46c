/*
 * Callbacks for tickets carousel analytics. Showing the carousel or one of its tickets reports the
 * event and the ticket group, while the sell and send taps report only the group id.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * Analytics of the tickets carousel.
 */
interface TicketsCarouselAnalytics {
    fun onCarouselShown(eventId: String, ticketGroup: EventTicketGroup)
    fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket)
    fun onClickSell(ticketGroupId: String)
    fun onClickSend(ticketGroupId: String)
}
