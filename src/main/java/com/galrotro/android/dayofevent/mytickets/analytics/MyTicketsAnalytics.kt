/*
 * Declares the analytics callbacks of the My Tickets screen: a screen view, a list model being
 * shown, and user actions on pointers, cards, ingestions and incoming transfers.
 */
package com.galrotro.android.dayofevent.mytickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

/**
 * What the My Tickets screen reports: its views, taps and the items shown.
 */
interface MyTicketsAnalytics {
    fun onScreenView()

    /**
     * Takes any Epoxy model rather than a content item, so every kind of list row is reported
     * through this one call.
     */
    fun onShown(model: EpoxyModel<*>)

    fun onClick(content: MyTicketsBuzzfeedContentEventTicketsPointer)

    fun onCardClick(card: MyTicketsCard)

    fun onIngestionDismiss(content: MyTicketsBuzzfeedContentIngestion)

    fun onClickTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun onClickTransferVerify(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun onClickTransferDecline(content: MyTicketsBuzzfeedContentTransferIncoming)
}
