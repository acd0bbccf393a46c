/*
 * Checks TransferSummaryViewModel's send rules for event 5301, whose tickets t-7 and t-8 are
 * offered as quantity options of one and two. The viewModel helper wires a TransfersRepository
 * lambda that returns the summary and records each sendTransfer request in sent. It also wires a
 * payout store whose payoutMethod emits the given methods, a listener that counts changes, and
 * calling-thread schedulers, so each call has changed the state before state() reads it. The tests
 * cover sending both tickets, refusing no tickets or a malformed email or phone, a price that
 * needs an active payout method, and a summary that fails to load.
 */
package com.galrotro.android.transfers.summary

import arrow.core.Option
import com.airbnb.mvrx.withState
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse.QuantityOption
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodStatus
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.plugins.RxJavaHooks

@RunWith(RobolectricTestRunner::class)
class TransferSummaryViewModelTest {

    /**
     * Every request the repository was asked to send, across all view models built in one test.
     */
    private val sent = mutableListOf<TransferRequest>()
    /**
     * Counts TransfersListener calls; a successful send is expected to notify once.
     */
    private var changes = 0

    @Before
    fun synchronousSchedulers() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        // RxJava 1 work on the io scheduler also runs immediately; the payout store answers with
        // an RxJava 1 Observable.
        RxJavaHooks.setOnIOScheduler { rx.schedulers.Schedulers.immediate() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        // Both hooks are reset so later tests get the default schedulers.
        RxJavaHooks.reset()
    }

    /**
     * Defaults: a summary offering option 1 with [t-7] and option 2 with [t-7, t-8], and no payout
     * methods.
     */
    private fun viewModel(
        recipient: Recipient,
        summary: Single<TransfersEventSummaryResponse> = Single.just(
            TransfersEventSummaryResponse(
                event = Event(id = 5301, title = "Monsters vs. Americans"),
                quantityOptions = listOf(QuantityOption(1, listOf("t-7")), QuantityOption(2, listOf("t-7", "t-8"))),
            ),
        ),
        payoutMethods: List<PayoutMethod> = emptyList(),
    ): TransferSummaryViewModel {
        val repository = stub<TransfersRepository> { method, args ->
            when (method) {
                "transfersEventSummary" -> summary
                "sendTransfer" -> Single.just(TransferResponse(null, null)).also { sent += args[0] as TransferRequest }
                else -> null
            }
        }
        val payoutStore = stub<RxPayoutMethodStore> { method, _ ->
            if (method == "payoutMethod") Observable.just(Option.just(payoutMethods)) else null
        }
        // The generated factory's newInstance takes the constructor arguments in order. The
        // Loading state carries the event id, the offered ticket ids and the recipient.
        return TransferSummaryViewModel_Factory.newInstance(
            TransferSummaryViewModel.State.Loading(5301, setOf("t-7", "t-8"), recipient),
            PayoutMethodController(payoutStore),
            repository,
            TransfersListener { changes++ },
            stub<RxSchedulerFactory2> { _, _ -> Schedulers.trampoline() },
            stub(),
            stub<Logger>(),
        )
    }

    /**
     * Reads the current state synchronously through withState.
     */
    private fun TransferSummaryViewModel.state() = withState(this) { it }

    @Test
    fun sendsTheChosenTicketsToTheRecipient() {
        val viewModel = viewModel(Recipient.Email("sam@example.com"))
        val summary = viewModel.state() as TransferSummaryViewModel.State.Summary
        // Index 1 is the quantity-two option, so both ticket ids are chosen.
        viewModel.onQuantityOptionChanged(summary.quantityOptions[1])

        viewModel.onSend()

        // An email recipient fills the third field and leaves phone and price null.
        assertEquals(listOf(TransferRequest(listOf("t-7", "t-8"), null, "sam@example.com", null, null)), sent)
        assertTrue(viewModel.state() is TransferSummaryViewModel.State.Sent)
        assertEquals(1, changes)
    }

    @Test
    fun refusesNoTicketsAndInvalidRecipients() {
        // Each case gives a recipient, whether to pick the one-ticket option first, and the
        // expected error. The valid email skips the pick, so it fails for having no tickets.
        val cases = listOf(
            Triple(Recipient.Email("sam@example.com"), false, R.string.sg_transfer_error_no_tickets),
            Triple(Recipient.Email("sam at example"), true, R.string.sg_transfer_error_invalid_email),
            Triple(Recipient.Phone("call me"), true, R.string.sg_transfer_error_invalid_phone),
        )
        cases.forEach { (recipient, chooseTickets, error) ->
            val viewModel = viewModel(recipient)
            if (chooseTickets) {
                viewModel.onQuantityOptionChanged((viewModel.state() as TransferSummaryViewModel.State.Summary).quantityOptions[0])
            }

            viewModel.onSend()

            // Each refusal leaves the state as Failure with that string resource.
            assertEquals(error, (viewModel.state() as TransferSummaryViewModel.State.Failure).errorRes)
        }
        // No case reached the repository's sendTransfer.
        assertTrue(sent.isEmpty())
    }

    @Test
    fun aPriceNeedsAnActivePayoutMethod() {
        val recipient = Recipient.Phone("+1 412 555 0100")
        val withoutPayout = viewModel(recipient)
        withoutPayout.onQuantityOptionChanged((withoutPayout.state() as TransferSummaryViewModel.State.Summary).quantityOptions[0])
        // With a price of 25 and the default empty payout list, the send fails with the
        // no-active-payout error.
        withoutPayout.onPricePerTicketChanged(BigDecimal("25"))
        withoutPayout.onSend()
        assertEquals(R.string.sg_payout_no_active_payout, (withoutPayout.state() as TransferSummaryViewModel.State.Failure).errorRes)

        // One ACTIVE method lets the same priced send through.
        val active = PayoutMethod("p-1", PayoutMethodStatus.ACTIVE, PayoutMethodFunding(), null, null, null, null, null, null, null, null, null)
        val withPayout = viewModel(recipient, payoutMethods = listOf(active))
        withPayout.onQuantityOptionChanged((withPayout.state() as TransferSummaryViewModel.State.Summary).quantityOptions[0])
        withPayout.onPricePerTicketChanged(BigDecimal("25"))
        withPayout.onSend()
        // sent holds only this request because the first view model's send was refused. The phone
        // is kept as given, and the price is the fifth field.
        assertEquals(listOf(TransferRequest(listOf("t-7"), null, null, "+1 412 555 0100", BigDecimal("25"))), sent)
    }

    @Test
    fun aFailedSummaryShowsTheNetworkError() {
        // The summary load fails with an IOException, so the state is already Failure right after
        // construction.
        val viewModel = viewModel(Recipient.Email("sam@example.com"), summary = Single.error(IOException("offline")))

        assertEquals(R.string.sg_error_network_issue, (viewModel.state() as TransferSummaryViewModel.State.Failure).errorRes)
    }
}
