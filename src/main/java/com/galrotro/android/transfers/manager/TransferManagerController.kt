/*
 * Builds one Epoxy row for each ticket across all ticket groups of a single event. setData stores
 * the event and groups and requests a rebuild. buildModels flattens the groups, caps the rows at
 * maxCount, and sends clicks and focused visibility back to the two listeners with that row's
 * event and ticket.
 */
package com.galrotro.android.transfers.manager

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.galrotro.android.transfers.TransferableTicketViewModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

class TransferManagerController(
    itemClickListener: (event: Event, ticket: Ticket) -> Unit = { _, _ -> },
    private val showListener: (event: Event, ticket: Ticket) -> Unit = { _, _ -> },

    // limit the number of models to build
    private val maxCount: Int = Int.MAX_VALUE
) : EpoxyController() {

    var itemClickListener: (event: Event, ticket: Ticket) -> Unit = itemClickListener
        set(value) {
            // Lambdas compare by reference, so assigning the same instance skips the rebuild and
            // any different lambda requests one.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    private var event: Event? = null
    private var ticketGroups = listOf<TicketGroup>()

    fun setData(event: Event, ticketGroups: List<TicketGroup>) {
        this.event = event
        this.ticketGroups = ticketGroups
        requestModelBuild()
    }

    override fun buildModels() {
        // No rows are built until setData supplies an event. For example, groups with 3 and 4
        // tickets and a maxCount of 5 give rows for the first 5 tickets in group order.
        val models = this.event?.let { event ->
            ticketGroups.flatMap { it.tickets }.take(maxCount).map { ticket ->
                TransferableTicketViewModel_()
                    .id(ticket.transferId)
                    .ticket(ticket)
                    .clickListener { _ ->
                        itemClickListener(event, ticket)
                    }
                    .onVisibilityStateChanged { _, _, visibilityState ->
                        if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
                            showListener(event, ticket)
                        }
                    }
                    .addTo(this)
            }
        }
    }
}
