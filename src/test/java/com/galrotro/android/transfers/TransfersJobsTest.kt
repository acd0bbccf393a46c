package com.galrotro.android.transfers

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.android.transfers.details.TransferDetailsViewModel
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import com.galrotro.android.transfers.summary.TransferSummaryViewModel_Factory
import com.galrotro.domain.common.model.tickets.Ticket
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.plugins.RxJavaHooks

/** Sending tickets and managing the sent transfer, with the repository and API client of the SDK's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class TransfersJobsTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())
    private val sdk = stand.sdk
    private val repository = TransfersRepository.create(
        coreGalroTroApi = sdk.coreGalroTroApi(),
        transfersApiService = sdk.sdkApi().retrofit.create(TransfersApiService::class.java),
    )
    private val schedulers = stub<RxSchedulerFactory2> { _, _ -> Schedulers.trampoline() }

    @Before
    fun synchronousSchedulers() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaHooks.setOnIOScheduler { rx.schedulers.Schedulers.immediate() }
    }

    @After
    fun resetSchedulers() {
        RxJavaHooks.reset()
        stand.shutdown()
    }

    private fun tickets(eventId: Long): List<Ticket> {
        val viewModel = TransferInitiationViewModel(TransferInitiationViewModel.State.Loading(eventId), repository, stub(), schedulers, stub())
        return (awaitUntil({ withState(viewModel) { it } }) { it !is TransferInitiationViewModel.State.Loading } as TransferInitiationViewModel.State.Loaded).ticketGroups.flatMap { it.tickets.orEmpty() }
    }

    @Test
    fun chosenTicketsAreSentByEmailThenTheSentTransferIsCanceled() {
        val chosen = tickets(5301).first { it.status == Ticket.Status.AVAILABLE }
        val summary = TransferSummaryViewModel_Factory.newInstance(
            TransferSummaryViewModel.State.Loading(5301, setOf(chosen.id!!), Recipient.Email("sam@example.com")),
            PayoutMethodController(sdk.rxPayoutMethodsStore()), repository, TransfersListener { }, schedulers, stub(), stub<Logger>(),
        )
        summary.onQuantityOptionChanged((awaitUntil({ withState(summary) { it } }) { it !is TransferSummaryViewModel.State.Loading } as TransferSummaryViewModel.State.Summary).quantityOptions[0])
        summary.onSend()
        assertTrue(awaitUntil({ withState(summary) { it } }) { it is TransferSummaryViewModel.State.Sent } is TransferSummaryViewModel.State.Sent)

        val sent = tickets(5301).single { it.id == chosen.id }
        assertEquals(Ticket.Status.PENDING to "sam@example.com", sent.status to sent.user)

        val details = TransferDetailsViewModel(
            TransferDetailsViewModel.State(com.galrotro.domain.common.model.event.Event(id = 5301), sent),
            sdk.coreGalroTroApi(), stub(), schedulers, stub(),
        )
        details.cancelTransfer()
        assertEquals(Success(true), awaitUntil({ withState(details) { it.cancelled } }) { it is Success })
        assertEquals(Ticket.Status.AVAILABLE, tickets(5301).single { it.id == chosen.id }.status)
    }
}
