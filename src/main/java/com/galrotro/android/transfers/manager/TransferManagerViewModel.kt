/*
 * Backs the transfer manager screen: it keeps the event and ticket groups from the fragment
 * arguments as state, and it reports item impressions to an analytics interface. The companion
 * object finds the Dagger component through the hosting fragment or activity. It also builds the
 * starting state from the arguments, which the assisted factory then receives. No UI data is
 * derived, so the model is always a bare success.
 */
package com.galrotro.android.transfers.manager

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemPageType
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemTicketType
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.ui.utilities.ComponentProviderUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * initialState arrives through the assisted factory, while actionTracker comes from the injection
 * graph.
 */
class TransferManagerViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val actionTracker: TransferManagerAnalytics
) :
    SgMvRxViewModel<TransferManagerViewModel.State, Unit>(initialState) {

    override fun buildUiModel(state: State): Async<Unit> {
        return Success(Unit)
    }

    fun onItemShow(event: Event, ticket: Ticket) {
        // Page type and ticket type are fixed. numTickets is null when ticketIds is null and is
        // otherwise its size, so a ticket with three ids reports 3L.
        actionTracker.trackTransfersItemShow(
            event.id,
            TransfersItemPageType.EVENT_TICKETS,
            ticket.ticketIds?.size?.toLong(),
            TransfersItemTicketType.TICKET,
            ticket.status
        )
    }

    data class State(
        val event: Event,
        val ticketGroups: List<TicketGroup>
    ) : MvRxState {
        /**
         * Mirrors the primary constructor for fragment arguments, but initialState below calls the
         * primary constructor directly.
         */
        constructor(args: TransferManagerFragment.Args) : this(
            event = args.event,
            ticketGroups = args.ticketGroups
        )
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, Unit, TransferManagerViewModel> {
        override fun create(initialState: State): TransferManagerViewModel
    }

    /**
     * A fragment context looks up TransferManagerHost through its parent chain. Any other context
     * casts the activity, which throws ClassCastException if the activity does not implement
     * TransferManagerHost.
     */
    companion object : SgMvRxViewModelFactory<State, Unit, TransferManagerViewModel, TransferManagerComponent, Factory>(
        true,
        { context ->
            when (context) {
                is FragmentViewModelContext -> with(ComponentProviderUtils) {
                    requireParentComponent<TransferManagerHost>(context.fragment)
                }
                else -> (context.activity as TransferManagerHost)
            }.transferManagerComponent()
        }
    ) {
        // The injector is unused, and state is built only from the fragment Args.
        override fun initialState(viewModelContext: ViewModelContext, injector: TransferManagerComponent): State {
            val args = viewModelContext.args<TransferManagerFragment.Args>()
            return State(args.event, args.ticketGroups)
        }
    }

    /**
     * Injected as actionTracker and called once per onItemShow.
     */
    interface TransferManagerAnalytics {
        fun trackTransfersItemShow(
            eventId: Long,
            pageType: TransfersItemPageType,
            numTickets: Long?,
            ticketType: TransfersItemTicketType,
            ticketStatus: Ticket.Status
        )
    }
}
