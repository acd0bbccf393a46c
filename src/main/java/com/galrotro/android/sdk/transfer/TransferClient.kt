/*
 * Declares the transfer operations over the SDK's domain models; each returns its result directly
 * rather than through a stream.
 */
package com.galrotro.android.sdk.transfer

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse

/**
 * Blocking transfer calls of the SDK's public API.
 */
interface TransferClient {
    /**
     * Gives the transfer details for a ticket group before any transfer is made.
     */
    fun preTransferInfo(ticketGroup: TicketGroup): PreTransferInfo
    fun getTransferTargets(query: String): TransferRecipient
    /**
     * Sends the given tickets to one user.
     */
    fun transferTickets(user: SgUser, tickets: List<Ticket>): TransferResponse
    /**
     * Lists the user's transfers that are still open.
     */
    fun getOutstandingTransfers(): TransfersResponse
    fun cancelOutgoingTransfer(transfer: Transfer): TransferResponse
    fun acceptIncomingTransfer(transfer: Transfer): TransferResponse
    /**
     * The paid variant also takes the payment method to charge; the unpaid one takes only the
     * transfer.
     */
    fun acceptIncomingPaidTransfer(transfer: Transfer, payment: PaymentMethod): TransferResponse
}
