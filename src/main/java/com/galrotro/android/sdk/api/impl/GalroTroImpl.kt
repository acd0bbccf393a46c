package com.galrotro.android.sdk.api.impl

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient
import javax.inject.Inject

/**
 * The built SDK: it holds the clients of the SDK's graph.
 */
internal class GalroTroImpl @Inject constructor(
    private val oAuthClient: OAuthClient,
    private val userClient: UserClient,
    private val ticketClient: TicketClient,
    private val transferClient: TransferClient,
    private val saleClient: SaleClient,
    private val payoutClient: PayoutClient,
    private val transactionsClient: TransactionsClient,
) : GalroTro
