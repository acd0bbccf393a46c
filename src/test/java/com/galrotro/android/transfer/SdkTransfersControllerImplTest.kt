package com.galrotro.android.transfer

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferStatus
import com.galrotro.domain.common.model.transfers.TransferType
import org.junit.Assert.assertEquals
import org.junit.Test
import rx.Single
import rx.schedulers.Schedulers

class SdkTransfersControllerImplTest {

    private val calls = mutableListOf<List<Any?>>()
    private var updates = 0

    private val controller = SdkTransfersControllerImpl(
        stub<CoreGalroTroApi> { method, args ->
            calls += listOf(method) + args.toList()
            val type = if (method == "acceptTransfer") TransferType.ACCEPTED else TransferType.DECLINED
            Single.just(TransferResponse(null, incoming.copy(status = TransferStatus(type))))
        },
        stub(),
        stub<DayOfEventUpdateNotifier> { method, _ -> if (method == "update") updates++; null },
        stub<NetworkStatusService> { _, _ -> io.reactivex.Single.just(NetworkStatus("wifi", true, true)) },
        SingleSchedulerRxSchedulerFactory.create(Schedulers.immediate()),
        stub(),
    )

    @Test
    fun acceptSendsThePaymentMethodAndAcknowledgementsWhileDeclineSendsOnlyTheSignature() {
        val acknowledgements = emptyList<Acknowledgement>()

        val accepted = controller.accept(incoming, "pm-token", acknowledgements).toBlocking().single()
        val declined = controller.decline(incoming).toBlocking().single()

        assertEquals(TransferType.ACCEPTED, accepted.status?.type)
        assertEquals(TransferType.DECLINED, declined.status?.type)
        assertEquals(
            listOf(
                listOf("acceptTransfer", "9002", "sig-9002", "pm-token", acknowledgements),
                listOf("declineTransfer", "9002", "sig-9002"),
            ),
            calls,
        )
        assertEquals(2, updates)
    }

    private companion object {
        val incoming = Transfer(9002, null, 1, null, null, null, null, "sig-9002", null, null, TransferStatus(TransferType.PENDING))
    }
}
