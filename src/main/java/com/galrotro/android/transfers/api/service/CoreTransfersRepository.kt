/*
 * Implements TransfersRepository by sending a transfer through coreGalroTroApi, adapted to an
 * io.reactivex Single with toV2, and by fetching event data and event summaries through
 * transfersApiService.
 */
package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import io.reactivex.Single

public class CoreTransfersRepository(
  private val coreGalroTroApi: CoreGalroTroApi,
  private val transfersApiService: TransfersApiService,
  private val forceTransferInitiation: () -> Boolean
) : TransfersRepository {

  override fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse> {
    return coreGalroTroApi.sendTransfer(transferRequest).toV2()
  }

  override fun transfersEvent(eventId: Long): Single<TransfersEventResponse> {
    // forceTransferInitiation is invoked on every call rather than read once, so each request
    // carries the flag's value at request time, not at construction. The summary lookup below does
    // the same.
    return transfersApiService.transfersEvent(eventId, forceTransferInitiation.invoke())
  }

  override fun transfersEventSummary(eventId: Long, ticketIds: Set<String>): Single<TransfersEventSummaryResponse> {
    return transfersApiService.transfersEventSummary(eventId, ticketIds, forceTransferInitiation.invoke())
  }
}
