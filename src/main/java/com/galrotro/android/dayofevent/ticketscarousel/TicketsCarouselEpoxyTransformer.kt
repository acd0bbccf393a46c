/*
 * Turns a tickets carousel view model into a list of Epoxy models, with one carousel item per
 * ticket. The no-content state yields an empty list. The content state maps each ticket through
 * the item mapper and wires the item's click callbacks to an optional listener, so clicks are
 * dropped when no listener is given.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketCarouselItemViewModelMapper
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemViewModel_

object TicketsCarouselEpoxyTransformer {

    fun convert(
        viewModel: TicketsCarouselViewModel,
        listener: Listener? = null,
    ): List<EpoxyModel<*>> {
        return when (viewModel) {
            is TicketsCarouselViewModel.NoContentViewModel -> emptyList()
            is TicketsCarouselViewModel.ContentViewModel -> {
                val ticketGroup = viewModel.ticketGroup

                // A null ticket list gives an empty list rather than failing, and each model's id
                // is the ticket id, which Epoxy uses to tell items apart when diffing updates.
                viewModel.tickets.mapToListOrEmpty { ticket ->
                    val textCellData = TicketCarouselItemViewModelMapper.convert(ticket)
                    TicketsCarouselItemViewModel_()
                        .textCellData(textCellData)
                        .displayMode(ticketGroup.displayMode)
                        .id(ticket.id)
                        .ticketGroup(ticketGroup)
                        .ticket(ticket)
                        .colors(Colors())
                        .ticketClickListener { clickedTicket -> listener?.onTicketClick(clickedTicket, ticketGroup) }
                        .brightnessModeEnabled(viewModel.brightnessModeEnabled)
                        .infoClickListener { listener?.onInfoClick(it) }
                }
            }
        }
    }

    /**
     * Unlike plain map, a null receiver maps to an empty list; inlining means the lambda is not
     * allocated per call.
     */
    private inline fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R): List<R> {
        return this?.map(transform) ?: emptyList()
    }

    /**
     * Receives carousel clicks: ticket clicks carry the ticket and its group, and info clicks
     * carry only the group given by the item view.
     */
    interface Listener {
        fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
        fun onInfoClick(ticketGroup: EventTicketGroup)
    }
}
