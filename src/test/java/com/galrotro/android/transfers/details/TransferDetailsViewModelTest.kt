/*
 * Checks that TransferDetailsViewModel does not count a cancel as done when the API's reply still
 * reports the transfer pending. The helper builds the view model with a CoreGalroTroApi lambda
 * whose cancelTransfer records its first argument and answers with a transfer in the requested
 * status. It also passes a pending ticket and calling-thread schedulers, then calls cancelTransfer
 * and returns the cancelled state with the recorded ids. The API answers with an RxJava 1 Single,
 * while the setup hooks RxJava 2's new-thread scheduler.
 */
package com.galrotro.android.transfers.details

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferStatus
import com.galrotro.domain.common.model.transfers.TransferType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Single

@RunWith(RobolectricTestRunner::class)
class TransferDetailsViewModelTest {

    @Before
    fun synchronousSchedulers() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Returns the view model's cancelled value paired with every id the API was asked to cancel.
     */
    private fun cancelledWhenTheApiAnswers(status: TransferType): Pair<Any?, List<String>> {
        val cancelled = mutableListOf<String>()
        val api = stub<CoreGalroTroApi> { method, args ->
            if (method == "cancelTransfer") {
                // Records the id passed to cancelTransfer; the test expects 9001, the transfer id
                // carried by the ticket below.
                cancelled += args[0] as String
                // Only the status varies between calls; the reply wraps it in TransferStatus.
                Single.just(TransferResponse(null, Transfer(9001, null, 1, null, null, null, null, "sig", null, null, TransferStatus(status))))
            } else {
                null
            }
        }
        val ticket = Ticket("t-7", "Seat", "7", "112", "F", "sam@example.com", null, Ticket.Status.PENDING, null, null, listOf("t-7"), "9001", null, true, null)
        val viewModel = TransferDetailsViewModel(
            TransferDetailsViewModel.State(Event(id = 5301), ticket),
            api,
            stub(),
            stub<RxSchedulerFactory2> { _, _ -> Schedulers.trampoline() },
            stub(),
        )

        viewModel.cancelTransfer()

        return withState(viewModel) { it.cancelled } to cancelled
    }

    @Test
    fun aCancelThatTheApiAnswersStillPendingIsNotDone() {
        // Success(false): the call itself succeeded, but its pending answer leaves the transfer
        // not cancelled, and 9001 was sent exactly once.
        assertEquals(Success(false) to listOf("9001"), cancelledWhenTheApiAnswers(TransferType.PENDING))
    }
}
