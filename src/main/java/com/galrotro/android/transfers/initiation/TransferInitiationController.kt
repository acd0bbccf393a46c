/*
 * Builds the Epoxy model list for the transfer initiation screen from a view-model State. A Loaded
 * state produces a header model, an event model, and then each group's tickets, with a group
 * header shown only in some cases. Ticket clicks go to the showTransfer or showDetails callback.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferableTicketViewModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket

/**
 * Controller for displaying available tickets for transfer
 */
internal class TransferInitiationController(
    private val showTransfer: (event: Event, ticket: Ticket) -> Unit,
    private val showDetails: (event: Event, ticket: Ticket) -> Unit,
) : EpoxyController() {
    /**
     * Every assignment, including null, schedules a rebuild, and a null or non-Loaded state builds
     * an empty list.
     */
    var state: TransferInitiationViewModel.State? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The state is copied into a local so the smart cast to Loaded holds, which a var property
        // with a custom setter does not allow.
        val viewState = state

        add(buildList {
            if (viewState is TransferInitiationViewModel.State.Loaded) {
                val header = TransferInitiationHeaderViewModel_()
                    .id(R.layout.sg_transfer_initiation_header_view)
                    .header(viewState.header)
                val event = TransferInitiationEventViewModel_()
                    .id(R.layout.sg_transfer_initiation_event_view)
                    .event(viewState.event)

                // Group headers appear only with two or more groups, so a single group's tickets
                // follow the event model directly.
                val showTicketGroupHeaders = viewState.ticketGroups.size > 1

                val ticketModels = buildList<EpoxyModel<*>> {
                    viewState.ticketGroups.forEach { group ->

                        val ticketIds = group.tickets.flatMap { it.ticketIds.orEmpty() }
                        val ticketGroupHeaderModel = TransferableTicketGroupHeaderViewModel_()
                            .id(ticketIds.joinToString())
                            .ticketGroup(group)

                        val groupTicketModels = group.tickets.map { domainTicket ->
                            TransferableTicketViewModel_()
                                .id(domainTicket.hashCode())
                                .ticket(domainTicket)
                                .clickListener {
                                    // Branches on the status of the listener's argument, while
                                    // both callbacks receive the captured domainTicket; other
                                    // statuses are ignored.
                                    when (it.status) {
                                        Ticket.Status.AVAILABLE -> {
                                            showTransfer(viewState.event, domainTicket)
                                        }

                                        Ticket.Status.ACCEPTED, Ticket.Status.PENDING -> {
                                            showDetails(viewState.event, domainTicket)
                                        }

                                        else -> {
                                            // Do nothing
                                        }
                                    }
                                }
                        }

                        if (showTicketGroupHeaders) add(ticketGroupHeaderModel)
                        addAll(groupTicketModels)
                    }
                }

                // The header and event models are added before the ticket models, which fixes the
                // on-screen order.
                add(header)
                add(event)
                addAll(ticketModels)
            }
        })
    }
}
