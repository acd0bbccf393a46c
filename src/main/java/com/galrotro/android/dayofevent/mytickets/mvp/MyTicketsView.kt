/*
 * Declares what the My Tickets presenter can tell its view: the model to render, errors, and links
 * and deep links to open. It also covers opening the paid transfer accept screen, the result of
 * accepting or declining a transfer, and whether the history icon shows.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.mvp.view.UIView

interface MyTicketsView : UIView {
    fun setModel(viewModel: MyTicketsViewModel)

    fun showError(error: Throwable)

    fun launchLink(url: String)

    fun launchDeeplink(url: String)

    fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun setHistoryIconVisibility(show: Boolean)
}
