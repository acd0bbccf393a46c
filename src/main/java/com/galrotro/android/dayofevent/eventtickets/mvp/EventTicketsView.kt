/*
 * Lists what the event tickets presenter can make its screen do: replace the content, show
 * snackbars and progress, and open bottom sheets for listings and transfers, marketplace edits,
 * partner codes, PDFs and Google Pay passes. Several sheets come as open and sync pairs, so the
 * presenter can push a new state into a sheet that is already open.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import androidx.annotation.StringRes
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.mvp.view.UIView

/**
 * What the event tickets presenter can make its screen do.
 */
interface EventTicketsView : UIView {
    /**
     * Hands over the whole screen's content at once, as a single view model.
     */
    fun setModel(eventTicketsViewModel: EventTicketsViewModel)

    fun showSuccessSnackbar(@StringRes stringRes: Int)
    fun showErrorSnackbar(@StringRes stringRes: Int)
    fun showPdfLoadingSnackbar()
    fun hidePdfLoadingSnackbar()
    fun showProgress()
    fun hideProgress()

    /**
     * Opens, updates and closes the listing and transfer sheet; the sync call passes the
     * controller's model into the open sheet.
     */
    fun openListingTransferBottomSheet(listingTransferData: ListingTransferData)
    fun syncListingTransferBottomSheet(transferSellModel: EventTicketsTransferSellController.Model)
    fun closeListingTransferBottomSheet()

    fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData)
    fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State)
    fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing)

    fun openPdfBottomSheet(ticketGroups: List<EventTicketGroup>)

    /**
     * Opens a resolved pass link, while the error call reports a failed lookup; the two sheets let
     * the user choose among groups or within one group.
     */
    fun openGooglePayPasses(uri: Uri)
    fun showGooglePayPassesError()
    fun openGooglePayPassesBottomSheet(ticketGroups: List<EventTicketGroup>, multiUrl: String?)
    fun openGooglePayPassesGroupBottomSheet(group: EventTicketGroup, multiUrl: String?)

    fun openReturnTickets(url: String)

    /**
     * Prepares the map view of the directions widget from that widget's data.
     */
    fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions)
}
