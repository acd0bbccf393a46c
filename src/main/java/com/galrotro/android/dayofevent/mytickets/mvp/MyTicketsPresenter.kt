/*
 * Declares what the My Tickets view can ask of its presenter. This covers paging the feed,
 * reloading, and handling taps on screens, navigation, cards, prompts, ingestions and incoming
 * transfers. It also covers links and changes to transfer acknowledgements.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

/**
 * Combines the MVP presenter of MyTicketsView with the paginated controller contract for
 * MyTicketsBuzzfeedInput, so one object serves both the screen and the feed's paging.
 */
interface MyTicketsPresenter : Presenter<MyTicketsView>, BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> {
    fun reload()

    fun onClick(screen: DayOfEventScreen)

    fun onNavigationClick(event: OnNavigationClickEvent)

    fun onCardClick(cardView: MyTicketsBuzzfeedCardView)

    /**
     * Receives the whole ingestion item, not just its id.
     */
    fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion)

    fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt)

    fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt)

    /**
     * Accept and decline take the whole incoming transfer item; their outcomes return through the
     * view's transfer success and error calls.
     */
    fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming)

    fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming)

    fun onLaunchLink(url: String)

    /**
     * Reports that the user ticked or unticked one explicit acknowledgement of an incoming
     * transfer.
     */
    fun onTransferExplicitAcknowledgementChanged(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        explicit: Acknowledgement.Explicit,
        isAcknowledged: Boolean,
    )
}
