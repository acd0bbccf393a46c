/*
 * Declares the callbacks for the outcome of accepting or declining an incoming transfer. One set
 * is keyed only by whether it was an upgrade. The tracker set gets the transfer on success, or the
 * item's data with an error code and message on failure.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.transfers.Transfer

/**
 * Outcomes of accepting and declining an incoming transfer from My Tickets.
 */
interface TransferAcceptDeclineAnalytics {
    fun onTransferAcceptSuccess(isUpgrade: Boolean)

    fun onTransferAcceptError(isUpgrade: Boolean)

    fun onTransferDeclineSuccess(isUpgrade: Boolean)

    fun onTransferDeclineError(isUpgrade: Boolean)

    fun trackerAcceptSuccess(transfer: Transfer)

    fun trackerAcceptError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String)

    fun trackerDeclineSuccess(transfer: Transfer)

    fun trackerDeclineError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String)
}
