/*
 * Declares the analytics callbacks that the event tickets screen reports through. It extends
 * GenericContentAnalytics, so one implementation also handles generic content events. Callers pass
 * raw identifiers and API models such as ticket groups, tickets, responses and widget data, and
 * each implementation derives its own tracking properties from them. onHelpfulLinkClick is the
 * only method that takes prebuilt data: a HelpAnalyticsData.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.domain.common.model.content.GenericContent

interface EventTicketsAnalytics : GenericContentAnalytics {

    fun onScreenShown(
        eventId: String,
        ticketGroup: EventTicketGroup,
    )

    /**
     * Accepts any Epoxy model, so an implementation has to tell shown items apart by model type.
     * Unlike onScreenShown, the event id may be null here.
     */
    fun onShown(
        epoxyModel: EpoxyModel<*>,
        eventId: String?,
    )

    //region Ticket clicks
    fun onOpenTicket(
        eventId: String?,
        eventTicket: EventTicket,
        ticketGroup: EventTicketGroup,
    )

    fun onClickSend(
        ticketGroup: EventTicketGroup,
    )

    fun onClickSell(
        ticketGroup: EventTicketGroup,
    )

    fun onClickTrackingHeart(
        contentContext: GenericContentContext,
        isTracking: Boolean,
    )

    fun onClickGenericListViewMore(
        contentContext: GenericContentContext,
    )

    fun onClickGenericContent(
        contentContext: GenericContentContext,
        action: GenericContent.Item.ItemAction.Action?,
    )

    fun onClickLyft(
        widgetContext: GenericContentContext.Widgets,
    )

    /**
     * The caller supplies hasGooglePayPasses; it is not derived from the ticket or its group.
     */
    fun onTicketShown(
        eventId: String,
        ticketGroup: EventTicketGroup,
        ticket: EventTicket,
        hasGooglePayPasses: Boolean,
    )

    /**
     * The response defaults to null, so a call may carry only an event id, and that id may itself
     * be null.
     */
    fun trackScreenView(
        eventId: String?,
        eventTicketsResponse: EventTicketsResponse? = null,
    )
    //endregion

    fun onHelpfulLinkClick(
        action: EventTicketsResponse.Action,
        data: HelpAnalyticsData,
    )

    /**
     * The ticket group is nullable, so the click can be reported without a specific group.
     */
    fun onGooglePayPassesClicked(
        eventId: String,
        ticketGroup: EventTicketGroup?,
    )

    fun onPartnerCodeShow()

    fun onPartnerCodeCopy()

    fun onMorePartnerCodesClicked()

    fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action)

    /**
     * Accepts null content, so implementations must handle the case where no widget data is
     * present.
     */
    fun trackWidgetLoad(widgetData: DayOfEventData.Content<WidgetsResponse>?)

    fun trackWidgetClick(widgetData: WidgetView.Companion.WidgetData)
}
