/*
 * Gives the graph a TransferClient whose every method throws NotImplementedError instead of
 * returning a result, so a graph that needs a TransferClient can be built without any transfer
 * backend. Code that injects it must not call any of these seven methods. A call surfaces as an
 * Error, which catch blocks written for Exception do not intercept.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse

internal class DummyTransferClient : TransferClient {
  override fun preTransferInfo(ticketGroup: TicketGroup): PreTransferInfo {
    throw NotImplementedError("not implemented")
  }

  override fun getTransferTargets(query: String): TransferRecipient {
    throw NotImplementedError("not implemented")
  }

  override fun transferTickets(user: SgUser, tickets: List<Ticket>): TransferResponse {
    throw NotImplementedError("not implemented")
  }

  override fun getOutstandingTransfers(): TransfersResponse {
    throw NotImplementedError("not implemented")
  }

  override fun cancelOutgoingTransfer(transfer: Transfer): TransferResponse {
    throw NotImplementedError("not implemented")
  }

  override fun acceptIncomingTransfer(transfer: Transfer): TransferResponse {
    throw NotImplementedError("not implemented")
  }

  /**
   * Like the other six overrides, it throws before either argument is read.
   */
  override fun acceptIncomingPaidTransfer(transfer: Transfer, payment: PaymentMethod): TransferResponse {
    throw NotImplementedError("not implemented")
  }
}
