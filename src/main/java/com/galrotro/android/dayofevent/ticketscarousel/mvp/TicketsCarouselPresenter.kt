package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.mvp.presenter.Presenter

/**
 * Shows the tickets of one group of an event, one page per ticket, starting at the given ticket.
 */
interface TicketsCarouselPresenter : Presenter<TicketsCarouselView> {
    /**
     * ticketId is nullable, unlike the two ids before it, so a caller can open the group without
     * naming a ticket.
     */
    fun setData(eventId: String, groupId: String, ticketId: String?)
    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
    /**
     * Selling needs the whole event response as well as the group, while sending needs only the
     * group.
     */
    fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>)
    fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>)
    fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup)
}
