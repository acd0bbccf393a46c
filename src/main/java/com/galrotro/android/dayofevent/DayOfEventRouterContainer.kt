/*
 * Groups the four routers the navigator asks for intents: day-of-event, transfer, transfer-accept
 * and ticket-sale.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter

data class DayOfEventRouterContainer(
    val dayOfEventRouter: DayOfEventRouter,
    val transferRouter: TransferRouter,
    val transferAcceptRouter: TransferAcceptRouter,
    val saleRouter: TicketSaleRouter,
)
