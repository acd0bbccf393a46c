/*
 * Declares each user action and data hand-off that the event tickets screen passes to its
 * presenter, which answers through EventTicketsView. It also takes the calls of the
 * edit-marketplace bottom sheet's presenter, so that sheet and the screen share one presenter. The
 * screen supplies its event id and any content it already holds, and reload asks for the data
 * again.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig

/**
 * The event tickets screen's presenter: what the screen asks for when the user acts on it.
 */
interface EventTicketsPresenter :
    Presenter<EventTicketsView>,
    TicketSaleEditMarketplaceBottomSheetDialog.EditMarketPlacePresenter {

    /**
     * The screen's own inputs: which event to show, content that it can show before any fetch, and
     * a request to fetch again.
     */
    fun setEventId(eventId: String)
    fun setInitialData(it: EventTicketContent)
    fun reload()

    /**
     * Calls from ticket cards and ticket group actions, covering opening a ticket, transfers,
     * PDFs, selling, sending, links and notes.
     */
    fun onItemTapped(ticketGroup: EventTicketGroup, ticket: EventTicket?)
    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
    fun openTransferManager(event: Event, ticketGroups: List<TicketGroup>)
    fun openTransferDetails(event: Event, ticket: Ticket)
    fun openPdf(ticketGroup: EventTicketGroup)
    fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>)
    fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>)
    fun navigateToHelpfulLink(action: EventTicketsResponse.Action)
    fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup)

    /**
     * Listing cards and outgoing transfer cards share ListingTransferData, so one set of handlers
     * serves both kinds.
     */
    fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action)
    fun onTransferListingMultiActionClick(data: ListingTransferData)
    fun listingTransferBottomSheetClosed()

    /**
     * The Google Pay steps, from the pass action through choosing a group, one ticket or a
     * multi-pass url; multiUrl may be null, as in the view's pass sheets.
     */
    fun onGooglePayPassesClicked(action: EventTicketsResponse.Action)
    fun onGooglePayPassGroupSelected(eventTicketGroup: EventTicketGroup)
    fun onGooglePayPassSelected(eventTicket: EventTicket)
    fun onMultiplePassesSelected(multiUrl: String?)
    fun onReturnTicketsClicked(url: String)

    /**
     * Widget data that the screen obtains itself and hands back: the map data, and a Lyft estimate
     * and ETA, either of which may be null.
     */
    fun setMapData(mapData: EventTicketsViewModel.MapData)
    fun updateLyftData(costEstimate: LyftCostEstimate?, eta: LyftEta?)

    fun onGenericListViewMoreClicked(
        widget: WidgetsResponse.Widget?,
        eventId: String?,
        bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<WidgetsResponse.Widget.GenericList.Item>
    )

    fun onVenueNextItemClicked(config: VenueNextConfig)
}
