/*
 * Turns an EventTicket's meta entries into Epoxy models for a rectangular ticket card, and convert
 * picks one of three layouts. If the list holds exactly one section, one row and one seat, the
 * result is a section line plus a joined row/seat line. If the list holds both a row and a seat,
 * each entry gets its own line, except that row and seat are merged into one. Anything else gets
 * one line per entry. Row and seat values must be at most three characters to be merged, and each
 * model id is a hash of the entry's label, value and type.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.mapToListOrEmpty
import com.galrotro.domain.common.model.tickets.TicketMeta

internal class RectangleTicketCardEpoxyController(
    private val colors: Colors,
) {
    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta = ticket.meta

        if (meta.isNullOrEmpty()) {
            return emptyList()
        }

        return when {
            meta.isStandard() -> {
                buildStandard(meta)
            }
            meta.isMiscRowSeat() -> {
                buildMiscRowSeat(meta)
            }
            else -> {
                buildOther(meta)
            }
        }
    }

    private fun List<TicketMeta>.isStandard(): Boolean {
        // A size of three plus containsAll over three distinct types means each of section, row
        // and seat appears exactly once.
        if (size != 3) {
            return false
        }

        val types = listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)

        return map(TicketMeta::type).containsAll(types) && validCharLength(types)
    }

    private fun List<TicketMeta>.isMiscRowSeat(): Boolean {
        val types = listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT)

        // Unlike isStandard, the size is free, so extra or duplicate entries are allowed.
        return map(TicketMeta::type).containsAll(types) && validCharLength(types)
    }

    private fun buildStandard(labels: List<TicketMeta>): List<EpoxyModel<*>> {
        val section = labels.first { it.type == TicketMeta.Type.SECTION }
        val row = labels.first { it.type == TicketMeta.Type.ROW }
        val seat = labels.first { it.type == TicketMeta.Type.SEAT }

        return listOf(
            buildSingleLineView(section),
            buildRowSeatView(listOf(row, seat)),
        )
    }

    private fun buildMiscRowSeat(labels: List<TicketMeta>): List<EpoxyModel<*>> {
        data class RowSeat(
            val row: TicketMeta? = null,
            val seat: TicketMeta? = null,
        ) {
            val isComplete: Boolean
                get() = row != null && seat != null
        }

        var output = listOf<EpoxyModel<*>>()
        var rowSeat = RowSeat()
        var rowSeatJoined = false

        labels.forEach { meta ->
            if (meta.type == TicketMeta.Type.SEAT || meta.type == TicketMeta.Type.ROW) {
                // A later row or seat replaces the held one, so ROW 1, ROW 2, SEAT 3 shows only
                // ROW 2 joined with SEAT 3.
                rowSeat = when (meta.type) {
                    TicketMeta.Type.SEAT -> rowSeat.copy(
                        seat = meta,
                    )
                    else -> rowSeat.copy(
                        row = meta,
                    )
                }

                // Row and seat are held back until both are known
                if (!rowSeat.isComplete) {
                    return@forEach
                }
            }

            // The joined line is placed where the pair completes, so ROW 5, GATE A, SEAT 12 gives
            // GATE A and then ROW 5 + SEAT 12. Row or seat entries after the join each get their
            // own line.
            if (rowSeat.isComplete && !rowSeatJoined) {
                output = output + buildRowSeatView(listOf(rowSeat.row!!, rowSeat.seat!!))
                rowSeatJoined = true
            } else {
                output = output + buildSingleLineView(meta)
            }
        }

        return output
    }

    private fun buildOther(labels: List<TicketMeta>): List<EpoxyModel<*>> {
        return labels.mapToListOrEmpty { buildSingleLineView(it) }
    }

    private fun buildSingleLineView(label: TicketMeta): EpoxyModel<*> {
        return EventTicketsBarcodeSingleLineViewModel_()
            .data(label)
            .colors(colors)
            .maxFontSizeOverride(17f)
            .id(id(label))
    }

    private fun buildRowSeatView(rowSeatLabels: List<TicketMeta>): EpoxyModel<*> {
        return EventTicketsBarcodeSingleLineViewModel_()
            .multiData(rowSeatLabels)
            .colors(colors)
            .id(*rowSeatLabels.map(this::id).toTypedArray())
    }

    private fun id(meta: TicketMeta): Int {
        // Identical entries produce the same id.
        return "id_${meta.label}_${meta.value}_${meta.type?.name}".hashCode()
    }

    private fun List<TicketMeta>.validCharLength(elements: List<TicketMeta.Type>): Boolean {
        return asSequence()
            .filter { elements.contains(it.type) }
            .map { it.value }
            .all { it.length <= 3 }
    }
}
