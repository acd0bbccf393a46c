package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.domain.common.model.transfers.TransferResponse

/**
 * Analytics of cancelling a transfer or a listing from the event tickets screen.
 */
interface TransferCancelAnalytics {
    /**
     * There are two calls per outcome: one without data, and one that tracks details of the
     * response or error.
     */
    fun onTransferCancelSuccess()
    fun trackCancelSuccess(response: TransferResponse)
    fun transferCancelError()
    fun trackCancelError(data: ListingTransferData, code: Int, message: String?)
}
