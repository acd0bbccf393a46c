package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming

/**
 * Records the accept screen being shown and how accepting a transfer ended.
 */
interface TransferAcceptAnalytics {
    fun onScreenView()

    fun onAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)

    /**
     * Errors get the transfer plus the API code and a message that may be null.
     */
    fun onAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming, code: Int, message: String?)
}
