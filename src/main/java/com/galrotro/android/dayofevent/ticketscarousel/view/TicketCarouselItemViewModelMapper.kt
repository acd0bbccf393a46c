package com.galrotro.android.dayofevent.ticketscarousel.view

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * The text lines of a carousel ticket, one per meta entry in the ticket's order: the gate small,
 * the section large, and row and seat joined on one line where the second of the two appears.
 */
object TicketCarouselItemViewModelMapper {

    fun convert(ticket: EventTicket): List<CarouselCellTextView.Model> {
        val cells = mutableListOf<CarouselCellTextView.Model>()
        var rowSeat = RowSeat()

        ticket.meta.forEach { meta ->
            when (meta.type) {
                TicketMeta.Type.GATE -> cells += CarouselCellTextView.Model(CarouselCellTextView.Style.GATE, meta.displayValue())
                TicketMeta.Type.SECTION -> cells += CarouselCellTextView.Model(CarouselCellTextView.Style.SECTION, meta.displayValue())
                // Row and seat pair up in either order. The line is added when the second one
                // arrives, always row first, and then the pair resets. For example, SEAT 4 then
                // ROW B gives "B · 4". A second row before any seat replaces the first, and the
                // first one never gets a line.
                TicketMeta.Type.ROW, TicketMeta.Type.SEAT -> {
                    rowSeat = if (meta.type == TicketMeta.Type.ROW) rowSeat.copy(row = meta) else rowSeat.copy(seat = meta)
                    if (rowSeat.isComplete()) {
                        val text = listOf(rowSeat.row!!, rowSeat.seat!!).joinToString(ROW_SEAT_SEPARATOR) { it.displayValue() }
                        cells += CarouselCellTextView.Model(CarouselCellTextView.Style.DEFAULT, text)
                        rowSeat = RowSeat()
                    }
                }
                else -> cells += CarouselCellTextView.Model(CarouselCellTextView.Style.DEFAULT, meta.displayValue())
            }
        }

        // A row without a seat, or a seat without a row, still gets its own line.
        listOfNotNull(rowSeat.row, rowSeat.seat).forEach {
            cells += CarouselCellTextView.Model(CarouselCellTextView.Style.DEFAULT, it.displayValue())
        }

        return cells
    }

    /**
     * A space, a middle dot and a space go between row and seat.
     */
    private const val ROW_SEAT_SEPARATOR = " \u00B7 "
}
