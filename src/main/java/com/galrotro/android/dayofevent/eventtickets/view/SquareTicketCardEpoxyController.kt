package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.onlySectionRowSeat
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * The lines under a square barcode. A ticket with just a short section, row and seat shows the
 * section large with row and seat side by side below it; any other ticket shows one line per meta
 * entry.
 */
internal class SquareTicketCardEpoxyController(
    private val colors: Colors,
    private val context: Context,
) {
    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta = ticket.meta
        if (meta.onlySectionRowSeat()) {
            // first throws when a type is absent, so this branch relies on onlySectionRowSeat
            // having found all three.
            val section = meta.first { it.type == TicketMeta.Type.SECTION }
            val row = meta.first { it.type == TicketMeta.Type.ROW }
            val seat = meta.first { it.type == TicketMeta.Type.SEAT }
            // Each id combines a fixed key with the ticket id, so models stay distinct across
            // tickets in one list.
            return listOf(
                EventTicketsBarcodeSquareSectionViewModel_()
                    .data(section)
                    .colors(colors)
                    .id("square_section", ticket.id),
                EventTicketsBarcodeSquareRowSeatViewModel_()
                    .data(row to seat)
                    .id("square_row_seat", ticket.id),
            )
        }

        // Line ids use the meta index, so reordering meta changes which model each line maps to.
        return meta.mapIndexed { index, item ->
            EventTicketsBarcodeSingleLineViewModel_()
                .data(item)
                .colors(colors)
                .id("square_line_${ticket.id}", index.toLong())
        }
    }
}
