/*
 * Checks two ways that TransferInitiationViewModel's load of event 5301 ends in Failure. A
 * response with a null third field gives MissingField, and an erroring call gives Network wrapping
 * that exception. stateAfter builds the view model over a TransfersRepository lambda whose
 * transfersEvent returns the given Single. The schedulers run on the calling thread, and the
 * assertions expect the load to have finished when withState reads the state.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.mvrx.withState
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferInitiationViewModelTest {

    @Before
    fun synchronousSchedulers() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun stateAfter(response: Single<TransfersEventResponse>): TransferInitiationViewModel.State {
        // Every repository method other than transfersEvent answers null.
        val repository = stub<TransfersRepository> { method, _ -> if (method == "transfersEvent") response else null }
        val viewModel = TransferInitiationViewModel(
            TransferInitiationViewModel.State.Loading(5301),
            repository,
            stub(),
            stub<RxSchedulerFactory2> { _, _ -> Schedulers.trampoline() },
            stub(),
        )
        // Returns the state straight after construction, with no further calls made.
        return withState(viewModel) { it }
    }

    @Test
    fun theFetchedTransfersFailWithoutTheirTicketGroupsOrTheNetwork() {
        val header = TransfersEventResponse.Header("Send your tickets", null)
        val event = Event(id = 5301, title = "Monsters vs. Americans")

        val missing = stateAfter(Single.just(TransfersEventResponse(header, event, null)))
        // The cast fails the test if the state is anything but Failure.
        assertEquals(TransferInitiationViewModel.Error.MissingField, (missing as TransferInitiationViewModel.State.Failure).error)

        val offline = IOException("offline")
        val failed = stateAfter(Single.error(offline))
        // The same exception instance is passed in and expected inside Network.
        assertEquals(TransferInitiationViewModel.Error.Network(offline), (failed as TransferInitiationViewModel.State.Failure).error)
    }
}
