/*
 * Repository for sending a transfer and for loading an event's transferable tickets and its
 * quantity summary; each call is a one-shot RxJava 2 Single. The create factory returns a
 * CoreTransfersRepository built over the core API and the Retrofit transfers service.
 */
package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import io.reactivex.Single

/**
 * Sends transfers and reads what an event's tickets allow to transfer.
 */
interface TransfersRepository {
    fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse>

    fun transfersEvent(eventId: Long): Single<TransfersEventResponse>

    /**
     * The ids come as a Set, so no ticket id can be requested twice.
     */
    fun transfersEventSummary(eventId: Long, ticketIds: Set<String>): Single<TransfersEventSummaryResponse>

    companion object {
        // The flag is passed as a function rather than a fixed Boolean, so it can be read again
        // later; the default always yields false.
        fun create(
            coreGalroTroApi: CoreGalroTroApi,
            transfersApiService: TransfersApiService,
            forceTransferInitiation: () -> Boolean = { false },
        ): TransfersRepository = CoreTransfersRepository(coreGalroTroApi, transfersApiService, forceTransferInitiation)
    }
}
