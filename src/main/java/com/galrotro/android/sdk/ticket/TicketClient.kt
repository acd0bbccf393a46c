package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

/**
 * Blocking access to an event's tickets.
 */
interface TicketClient {
    /**
     * Blocking, so call it off the main thread.
     */
    fun getEventTicketDetails(eventTicketsId: String): EventTicketsResponse
}
