/*
 * Drives the send screen through Loading, Summary, Sent and Failure. init moves to Loading and
 * fetches the summary, while a payout subscription tracks whether any payout method is ACTIVE.
 * Quantity and price edits apply only in Summary; onSend validates that snapshot, marks it as
 * sending, posts the request and ends in Sent or Failure. eventId, ticketIds and recipient ride
 * through every state, so each step can rebuild the next one from the current state alone.
 */
package com.galrotro.android.transfers.summary

import android.util.Patterns
import androidx.annotation.StringRes
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.dayofevent.transfer.PayoutMethodState
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse.QuantityOption
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost
import com.galrotro.android.ui.utilities.ComponentProviderUtils.componentProvider
import com.galrotro.api.model.sales.PayoutMethodStatus
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferRequestBuilder
import androidx.fragment.app.Fragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal

/**
 * The last step of sending tickets: loads what the chosen tickets can be sent as, keeps the quantity
 * and price the user picks, checks them with the recipient and sends the transfer.
 */
class TransferSummaryViewModel @AssistedInject internal constructor(
    @Assisted initialState: State,
    private val payoutMethodController: PayoutMethodController,
    private val transfersRepository: TransfersRepository,
    private val transfersListener: TransfersListener,
    private val schedulerFactory: RxSchedulerFactory2,
    private val actionTracker: TransferSummaryAnalytics,
    private val logger: Logger,
) : SgMvRxViewModel<TransferSummaryViewModel.State, Unit>(initialState) {

    @Volatile
    private var latestHasActivePayoutMethod = false

    init {
        fetchSummary()

        // Only a Success state with at least one ACTIVE method gives true. Loading or error
        // states, an empty list and the first branch of the fold all give false.
        disposeOnClear(
            payoutMethodController.data.subscribe { payoutMethodState ->
                val hasActive = payoutMethodState is PayoutMethodState.Success &&
                    payoutMethodState.payoutMethod.fold({ false }, { methods -> methods.any { it.status == PayoutMethodStatus.ACTIVE } })
                latestHasActivePayoutMethod = hasActive
                // Outside Summary the flag lives only in the field until fetchSummary builds
                // Summary.
                setState { if (this is State.Summary) copy(hasActivePayoutMethod = hasActive) else this }
            },
        )
        payoutMethodController.refresh()
    }

    /**
     * Always Success(Unit): loading, errors and data are carried by State instead.
     */
    override fun buildUiModel(state: State): Async<Unit> = Success(Unit)

    override fun onCleared() {
        payoutMethodController.destroy()
        super.onCleared()
    }

    /**
     * Reads eventId, ticketIds and recipient from whatever state is current, Failure included, so
     * calling it again from Failure starts over. A picked quantity and price are dropped because
     * Loading and the new Summary start without them.
     */
    fun fetchSummary() = withState { state ->
        setState { State.Loading(eventId, ticketIds, recipient) }

        disposeOnClear(
            transfersRepository.transfersEventSummary(state.eventId, state.ticketIds)
                .subscribeOn(schedulerFactory.api())
                .subscribe(
                    { response ->
                        setState {
                            val event = response.event
                            // Options without a quantity are dropped: quantities 2, null and 4
                            // leave 2 and 4.
                            val quantityOptions = response.quantityOptions.orEmpty().filter { it.quantity != null }
                            // No event or no usable option is a failure with the generic string
                            // and no message.
                            if (event == null || quantityOptions.isEmpty()) {
                                State.Failure(eventId, ticketIds, recipient, R.string.sg_error_unknown, null)
                            } else {
                                State.Summary(
                                    eventId,
                                    ticketIds,
                                    recipient,
                                    event,
                                    quantityOptions,
                                    hasActivePayoutMethod = latestHasActivePayoutMethod,
                                )
                            }
                        }
                    },
                    { error ->
                        logger.e(TAG, "Transfer summary failed", error)
                        setState { State.Failure(eventId, ticketIds, recipient, R.string.sg_error_network_issue, error.message) }
                    },
                ),
        )
    }

    /**
     * Picks are applied only in Summary; one arriving in Loading, Sent or Failure is ignored.
     */
    fun onQuantityOptionChanged(quantityOption: QuantityOption) =
        setState { if (this is State.Summary) copy(quantityOption = quantityOption) else this }

    /**
     * With no quantity, validate reports no tickets until one is picked again.
     */
    fun onQuantityOptionReset() = setState { if (this is State.Summary) copy(quantityOption = null) else this }

    fun onPricePerTicketChanged(pricePerTicket: BigDecimal) =
        setState { if (this is State.Summary) copy(pricePerTicket = pricePerTicket) else this }

    /**
     * Checks the choice and sends it: no tickets chosen, a recipient that is no valid email address
     * or phone number, or a price without an active payout method stop the send with an error.
     */
    fun onSend() = withState { state ->
        if (state !is State.Summary || state.sending) return@withState
        // Tracked before validation, so rejected sends are counted too, with a null quantity when
        // none is picked.
        actionTracker.trackSendClick(state.eventId, state.quantityOption?.quantity)

        val error = validate(state)
        if (error != null) {
            // Replacing Summary drops the picked quantity and price; only eventId, ticketIds and
            // recipient carry over.
            setState { State.Failure(eventId, ticketIds, recipient, error, null) }
            return@withState
        }

        // sending never goes back to false: success moves to Sent and failure to Failure. The
        // request is built from the snapshot read before this flag was set.
        setState { if (this is State.Summary) copy(sending = true) else this }
        disposeOnClear(
            transfersRepository.sendTransfer(buildTransferRequest(state))
                .subscribeOn(schedulerFactory.api())
                .subscribe(
                    { response ->
                        transfersListener.onTransfersChanged()
                        // Listeners hear of the change before the state moves to Sent; transferId
                        // is null when the response has no transfer.
                        setState { State.Sent(eventId, ticketIds, recipient, response.transfer?.id) }
                    },
                    { error ->
                        logger.e(TAG, "Sending the transfer failed", error)
                        setState { State.Failure(eventId, ticketIds, recipient, R.string.sg_error_network_issue, error.message) }
                    },
                ),
        )
    }

    fun onShow() = withState { state -> actionTracker.trackShow(state.eventId) }

    fun onRecipientEditStart() = actionTracker.trackEditStart(TransferSummaryAnalytics.Field.RECIPIENT)

    fun onPriceEditStart() = actionTracker.trackEditStart(TransferSummaryAnalytics.Field.PRICE)

    fun onQuantityEditStart() = actionTracker.trackEditStart(TransferSummaryAnalytics.Field.QUANTITY)

    sealed class State : MvRxState {
        abstract val eventId: Long
        abstract val ticketIds: Set<String>
        abstract val recipient: Recipient

        data class Loading(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
        ) : State()

        // The defaults mean nothing picked, a free transfer and no send in flight; a zero price is
        // sent as no price at all.
        data class Summary(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            val event: Event,
            val quantityOptions: List<QuantityOption>,
            val quantityOption: QuantityOption? = null,
            val pricePerTicket: BigDecimal = BigDecimal.ZERO,
            val hasActivePayoutMethod: Boolean = false,
            val sending: Boolean = false,
        ) : State()

        data class Sent(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            val transferId: Long?,
        ) : State()

        /**
         * [errorRes] is 0 when only [message] says what went wrong.
         */
        data class Failure(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            @StringRes val errorRes: Int,
            val message: String?,
        ) : State()
    }

    interface TransferSummaryAnalytics {
        fun trackShow(eventId: Long)

        fun trackEditStart(field: Field)

        fun trackSendClick(eventId: Long, quantity: Int?)

        enum class Field {
            RECIPIENT,
            QUANTITY,
            PRICE,
        }
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, Unit, TransferSummaryViewModel> {
        override fun create(initialState: State): TransferSummaryViewModel
    }

    /**
     * For a fragment, the component comes through componentProvider; otherwise the activity itself
     * must be a TransferSummaryHost, or the cast throws ClassCastException.
     */
    companion object : SgMvRxViewModelFactory<State, Unit, TransferSummaryViewModel, TransferSummaryComponent, Factory>(
        true,
        componentProvider = { viewModelContext ->
            when (viewModelContext) {
                is FragmentViewModelContext -> viewModelContext.componentProvider<TransferSummaryHost, Fragment>()
                else -> viewModelContext.activity as TransferSummaryHost
            }.transferSummaryComponent()
        },
    ) {
        private const val TAG = "TransferSummaryViewModel"

        override fun initialState(viewModelContext: ViewModelContext, injector: TransferSummaryComponent): State {
            val args = viewModelContext.args<TransferSummaryFragment.Args>()
            return State.Loading(args.eventId, args.ticketIds, args.recipient)
        }

        /**
         * The string that says why the chosen tickets and recipient can't be sent, or null when they can.
         */
        @StringRes
        internal fun validate(state: State.Summary): Int? {
            // A null quantityOption gives no ids. An option of quantity 2 without its own
            // ticketIds, over chosen {a, b, c}, gives the first two ids in the set's iteration
            // order.
            val ticketIds = state.quantityOption?.let { ticketIdsOf(it, state.ticketIds) }.orEmpty()
            // Checks run in order, and only the first failing one is reported.
            return when {
                ticketIds.isEmpty() -> R.string.sg_transfer_error_no_tickets
                // Email and phone recipients that don't match get their own string; None and a
                // user with id 0 or less fall to the no-recipient one.
                !isValidRecipient(state.recipient) -> when (state.recipient) {
                    is Recipient.Email, is Recipient.Local.Email -> R.string.sg_transfer_error_invalid_email
                    is Recipient.Phone, is Recipient.Local.Phone -> R.string.sg_transfer_error_invalid_phone
                    else -> R.string.sg_transfer_error_no_recipient
                }
                // Only a positive price needs an active payout method; zero skips the check.
                state.pricePerTicket.signum() > 0 && !state.hasActivePayoutMethod -> R.string.sg_payout_no_active_payout
                else -> null
            }
        }

        /**
         * The request for the chosen quantity's tickets, to the recipient, paid when a price is set.
         */
        internal fun buildTransferRequest(state: State.Summary): TransferRequest {
            // Throws IllegalStateException with this message when nothing is picked. onSend runs
            // validate first, which turns that case into the no-tickets error.
            val quantityOption = checkNotNull(state.quantityOption) { "No tickets chosen" }
            val builder = TransferRequestBuilder(
                ticketIds = ticketIdsOf(quantityOption, state.ticketIds),
                pricePerTicket = state.pricePerTicket.takeIf { it.signum() > 0 },
            )
            // Each recipient fills one contact field, trimmed the same way isValidRecipient
            // trimmed it before matching; None fills none.
            when (val recipient = state.recipient) {
                is Recipient.User -> builder.setSgUserId(recipient.user.id)
                is Recipient.Email -> builder.setEmail(recipient.address.trim())
                is Recipient.Phone -> builder.setMobilePhone(recipient.number.trim())
                is Recipient.Local.Email -> builder.setEmail(recipient.address.trim())
                is Recipient.Local.Phone -> builder.setMobilePhone(recipient.number.trim())
                Recipient.None -> Unit
            }
            return builder.build()
        }

        // The option's own ticketIds win. Otherwise it takes the first quantity ids of chosen: all
        // of them when quantity exceeds the set's size, none for a null quantity.
        private fun ticketIdsOf(quantityOption: QuantityOption, chosen: Set<String>): List<String> =
            quantityOption.ticketIds ?: chosen.take(quantityOption.quantity ?: 0)

        // Patterns matchers use matches(), so the whole trimmed text must fit, and surrounding
        // spaces never fail a check. A user counts only with a positive id.
        private fun isValidRecipient(recipient: Recipient): Boolean = when (recipient) {
            Recipient.None -> false
            is Recipient.User -> recipient.user.id > 0
            is Recipient.Email -> Patterns.EMAIL_ADDRESS.matcher(recipient.address.trim()).matches()
            is Recipient.Local.Email -> Patterns.EMAIL_ADDRESS.matcher(recipient.address.trim()).matches()
            is Recipient.Phone -> Patterns.PHONE.matcher(recipient.number.trim()).matches()
            is Recipient.Local.Phone -> Patterns.PHONE.matcher(recipient.number.trim()).matches()
        }
    }
}
