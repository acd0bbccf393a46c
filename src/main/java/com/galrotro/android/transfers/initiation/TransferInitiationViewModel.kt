/*
 * Drives the transfer-initiation screen by loading a transfers event for one event id and moving a
 * sealed State from Loading or Refreshing to Loaded or Failure. The id comes from the fragment's
 * Args in the companion and is read back from the current state by every callback, for analytics
 * and for navigation to the day-of-event screen. The companion builds the ViewModel through
 * assisted injection, taking the Dagger component from the fragment's provider or from the host
 * activity. buildUiModel always returns Success(Unit), so the screen renders from State itself.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersNavigator
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersInitiationActivityType
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemPageType
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel.TransferInitiationAnalytics.TransfersItemTicketType
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.ui.utilities.ComponentProviderUtils.requireComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TransferInitiationViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val transfersRepository: TransfersRepository,
    private val transfersNavigator: TransfersNavigator,
    private val schedulerFactory: RxSchedulerFactory2,
    private val actionTracker: TransferInitiationAnalytics,
) : SgMvRxViewModel<TransferInitiationViewModel.State, Unit>(initialState) {

    init {
        // The first request starts as soon as the ViewModel is built; the companion's initial
        // state is already Loading, so this first pass sets Loading again with the same eventId.
        fetchTransfers()
    }

    override fun buildUiModel(state: State): Async<Unit> {
        return Success(Unit)
    }

    /**
     * A Loaded state becomes Refreshing, and every other state (Loading, Refreshing, Failure)
     * becomes Loading; both drop any loaded header, event and ticket groups until the response
     * arrives. The request uses the eventId from the snapshot taken by withState.
     */
    fun fetchTransfers() = withState { state ->
        setState {
            if (state is State.Loaded) {
                State.Refreshing(
                    eventId = state.eventId,
                )
            } else {
                State.Loading(
                    eventId = state.eventId,
                )
            }
        }

        // The call is subscribed on the api scheduler. Both reducers below take eventId from the
        // state current when they run, not from the snapshot used for the request.
        transfersRepository.transfersEvent(
            eventId = state.eventId,
        )
            .subscribeOn(schedulerFactory.api())
            .subscribe(
                { response ->
                    setState {
                        // Any missing field in the response turns into a failure state
                        val header = response.header
                        val event = response.event
                        val ticketGroups = response.ticketGroups

                        // The checks run in the order header, event, ticketGroups, and the first
                        // null one wins; all three give the same MissingField, so a Failure does
                        // not say which field was absent. For example, a response with a header
                        // and a null event ends in Failure(eventId, MissingField).
                        when {
                            header == null -> State.Failure(
                                eventId = this.eventId,
                                error = Error.MissingField,
                            )

                            event == null -> State.Failure(
                                eventId = this.eventId,
                                error = Error.MissingField,
                            )

                            ticketGroups == null -> State.Failure(
                                eventId = this.eventId,
                                error = Error.MissingField,
                            )

                            else -> State.Loaded(
                                header = header,
                                event = event,
                                ticketGroups = ticketGroups,
                            )
                        }
                    }
                },
                { error ->
                    setState {
                        // Any error from the stream is wrapped in Error.Network, which keeps the
                        // original throwable for inspection.
                        State.Failure(
                            eventId = this.eventId,
                            error = Error.Network(error),
                        )
                    }
                },
            )
    }

    fun onShow() = withState {
        actionTracker.trackTransfersInitiationShowCheckout()
    }

    /**
     * numTickets is null when ticket.ticketIds is null, otherwise the list size as a Long; a
     * ticket with three ids reports 3.
     */
    fun onItemClick(ticket: Ticket) = withState { state ->
        actionTracker.trackTransfersItemClick(
            status = ticket.status,
            eventId = state.eventId,
            itemPageType = TransfersItemPageType.TRANSFER_INITIATION,
            numTickets = ticket.ticketIds?.size?.toLong(),
            ticketType = TransfersItemTicketType.TICKET,
        )
    }

    /**
     * Uses the same eventId, page type, ticket type and ticket-count derivation as onItemClick,
     * but reports the load-checkout event instead of a click.
     */
    fun onLoaded(ticket: Ticket) = withState { state ->
        actionTracker.trackTransfersItemLoadCheckout(
            eventId = state.eventId,
            transferInitiation = TransfersItemPageType.TRANSFER_INITIATION,
            numTickets = ticket.ticketIds?.size?.toLong(),
            ticket = TransfersItemTicketType.TICKET,
            status = ticket.status,
        )
    }

    /**
     * onSkip and onDone navigate identically to the day-of-event screen for the current eventId;
     * they differ only in the activity type sent to analytics.
     */
    fun onSkip(context: Context) = withState { state ->
        actionTracker.trackTransfersInitiationClick(TransfersInitiationActivityType.SKIP)

        transfersNavigator.navigateToDayOfEvent(
            context = context,
            eventId = state.eventId,
        )
    }

    fun onDone(context: Context) = withState { state ->
        actionTracker.trackTransfersInitiationClick(TransfersInitiationActivityType.DONE)

        transfersNavigator.navigateToDayOfEvent(
            context = context,
            eventId = state.eventId,
        )
    }

    /**
     * Analytics sink injected into the ViewModel; each callback above maps to exactly one method
     * here.
     */
    interface TransferInitiationAnalytics {
        fun trackTransfersInitiationClick(activityType: TransfersInitiationActivityType)
        fun trackTransfersInitiationShowCheckout()
        fun trackTransfersItemClick(
            status: Ticket.Status,
            eventId: Long,
            itemPageType: TransfersItemPageType,
            numTickets: Long?,
            ticketType: TransfersItemTicketType,
        )

        fun trackTransfersItemLoadCheckout(
            eventId: Long,
            transferInitiation: TransfersItemPageType,
            numTickets: Long?,
            ticket: TransfersItemTicketType,
            status: Ticket.Status,
        )

        enum class TransfersInitiationActivityType {
            SKIP,
            DONE,
        }

        enum class TransfersItemPageType {
            TRANSFER_INITIATION,
            EVENT_TICKETS,
        }

        enum class TransfersItemTicketType {
            TICKET,
        }
    }

    /**
     * eventId is on every state so callbacks can read it whether or not data has loaded.
     */
    sealed class State : MvRxState {
        abstract val eventId: Long

        data class Loading(
            override val eventId: Long,
        ) : State()

        data class Refreshing(
            override val eventId: Long,
        ) : State()

        data class Loaded(
            val header: TransfersEventResponse.Header,
            val event: Event,
            val ticketGroups: List<TicketGroup>,
        ) : State() {
            /**
             * Loaded keeps no separate id field and reports the id of the loaded event.
             */
            override val eventId: Long
                get() = event.id
        }

        /**
         * error is typed as Throwable, but fetchTransfers only ever puts an Error subtype here.
         */
        data class Failure(
            override val eventId: Long,
            val error: Throwable,
        ) : State()
    }

    /**
     * Error extends Throwable so its cases can be stored in Failure.error.
     */
    sealed class Error : Throwable() {

        data class Network(
            val error: Throwable,
        ) : Error()

        object MissingField : Error()
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, Unit, TransferInitiationViewModel> {
        override fun create(initialState: State): TransferInitiationViewModel
    }

    /**
     * Inside a fragment the component comes from the fragment's component provider; otherwise the
     * activity is cast to TransferInitiationHost, which throws ClassCastException if the activity
     * does not implement it.
     */
    companion object : SgMvRxViewModelFactory<State, Unit, TransferInitiationViewModel, TransferInitiationComponent, Factory>(
        true,
        componentProvider = { viewModelContext ->
            val host: TransferInitiationHost = when (viewModelContext) {
                is FragmentViewModelContext -> viewModelContext.fragment.requireComponentProvider()
                else -> viewModelContext.activity as TransferInitiationHost
            }

            host.transferInitiationComponent()
        },
    ) {

        override fun initialState(
            viewModelContext: ViewModelContext,
            injector: TransferInitiationComponent,
        ): State {
            // The starting state is Loading with the eventId from the fragment's Args, which is
            // the id the first fetch requests.
            return State.Loading(
                eventId = viewModelContext.args<TransferInitiationFragment.Args>().eventId,
            )
        }
    }
}
