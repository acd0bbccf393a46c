/*
 * Both callbacks receive the ticket screen's data. Success also receives the created transfer, and
 * failure receives the error code, the message and the request that failed.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest

/**
 * Records how sending a transfer ended.
 */
interface TransferAnalytics {
    fun onCreateSuccess(transfer: Transfer, data: TicketScreenData)

    fun onCreateError(code: Int, errorMessage: String?, request: TransferRequest, data: TicketScreenData)
}
