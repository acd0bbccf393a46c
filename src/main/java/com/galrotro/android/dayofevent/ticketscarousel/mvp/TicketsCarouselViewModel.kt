/*
 * Models the carousel's two screen states: one ticket group of a response with its tickets and
 * optional position, or a single shared empty state.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

sealed class TicketsCarouselViewModel {
    /**
     * Defaults give an empty ticket list, no index and brightness mode off.
     */
    data class ContentViewModel(
        val parent: EventTicketsResponse,
        val ticketGroup: EventTicketGroup,

        val tickets: List<EventTicket> = emptyList(),

        val index: Int? = null,

        val brightnessModeEnabled: Boolean = false,
    ) : TicketsCarouselViewModel()

    object NoContentViewModel : TicketsCarouselViewModel()
}
