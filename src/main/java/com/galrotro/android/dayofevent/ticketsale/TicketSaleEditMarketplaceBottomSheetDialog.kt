/*
 * Shows a rounded bottom sheet that offers to add one more marketplace to an existing ticket
 * listing. The caller builds EditMarketplaceData, usually with from(listing), and passes it to
 * setData. setData fills the title, subtitle and buttons and wires their clicks to the presenter.
 * setState only shows or hides the progress bar, so the presenter can reflect its request while
 * the sheet stays open. Views are looked up with findViewById!!, so each id used here must exist
 * in the inflated layout or a NullPointerException follows.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.sdk.sale.utilities.MarketplaceHelper
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class TicketSaleEditMarketplaceBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    init {
        // The layout is inflated without a parent and set as content at construction, so the views
        // exist before setData or setState runs.
        setContentView(LayoutInflater.from(context).inflate(R.layout.sg_ticket_sale_edit_listing_bottom_sheet, null))
    }

    fun setData(data: EditMarketplaceData, presenter: EditMarketPlacePresenter, analytics: TicketSaleAnalytics) {
        val listing = data.listing
        val currentMarketplaces = data.currentMarketplaces
        // With no marketplace to add, the method returns before binding anything: no listeners, no
        // text and no show event.
        val nextMarketplace = data.nextMarketplace ?: return
        val showPartnerCodes = data.showPartnerCodes

        findViewById<GalroTroButton>(R.id.list_tickets)!!.setOnClickListener {
            // The list keeps the current order and appends the new one. For example, current [A,
            // B] with next C sends ids [A, B, C]. from() never picks a current marketplace as
            // next, so that path adds no duplicate.
            val selectedMarketPlaces = currentMarketplaces.plus(nextMarketplace)

            // The click event is recorded before the update request goes to the presenter.
            analytics.onClickMarketplace(nextMarketplace)
            presenter.updateListingMarketplaces(
                listingId = listing.id,
                request = MarketplacesUpdateRequest(selectedMarketPlaces.map { it.id }),
            )
        }
        findViewById<GalroTroButton>(R.id.other_partners)!!.setOnClickListener {
            presenter.openPartnerCodes(listing)
        }

        findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(R.string.sg_listing_galrotro_sheet_title, nextMarketplace.name)
        // The subtitle names the marketplaces already in use. The same list is passed both as
        // objects and as their ids.
        findViewById<GalroTroTextView>(R.id.subtitle)!!.text = context.getString(
            R.string.sg_listing_galrotro_sheet_subtitle,
            MarketplaceHelper.getUserVisibleMarketplaceNames(context, currentMarketplaces, currentMarketplaces.map { it.id })
        )
        findViewById<GalroTroButton>(R.id.list_tickets)!!.text = context.getString(R.string.sg_listing_list_tickets_button, nextMarketplace.shortName)
        findViewById<GalroTroButton>(R.id.other_partners)!!.visibility = if (showPartnerCodes) View.VISIBLE else View.GONE

        // The partner button label uses the NFL_TICKET_EXCHANGE marketplace's short name if the
        // listing already has it. Otherwise it uses the next marketplace's short name.
        if (showPartnerCodes) {
            val transferMarketplace = currentMarketplaces.firstOrNull { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }
            if (transferMarketplace != null) {
                findViewById<GalroTroButton>(R.id.other_partners)!!.text = context.getString(R.string.sg_listing_more_partners_button, transferMarketplace.shortName)
            } else {
                findViewById<GalroTroButton>(R.id.other_partners)!!.text = context.getString(R.string.sg_listing_more_partners_button, nextMarketplace.shortName)
            }
        }

        // This fires only after all views are bound, and never when the early return was taken.
        analytics.showEditMarketplaceBottomSheetDialog()
    }

    fun setState(state: State) {
        // Only LOADING shows the progress bar. ERROR and DONE both hide it, and no other view
        // changes.
        findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_listing)!!.visibility = when (state) {
            State.LOADING -> View.VISIBLE
            else -> View.GONE
        }
    }

    interface EditMarketPlacePresenter {
        fun updateListingMarketplaces(
            listingId: String,
            request: MarketplacesUpdateRequest,
        )

        fun openPartnerCodes(listing: EventTicketListings.Listing)
    }

    enum class State {
        LOADING,
        ERROR,
        DONE,
    }

    /**
     * Holds everything setData needs. A null nextMarketplace makes setData do nothing.
     */
    data class EditMarketplaceData(
        val listing: EventTicketListings.Listing,
        val currentMarketplaces: List<Marketplace>,
        val nextMarketplace: Marketplace?,
        val showPartnerCodes: Boolean,
    ) {
        companion object {
            fun from(listing: EventTicketListings.Listing): EditMarketplaceData {
                // A null current list is treated as empty, so every available marketplace counts
                // as new.
                val currentMarketplaces = listing.currentUserMarketplaces.orEmpty()
                // The next marketplace is the first available one that is not already current and
                // whose displayMode is not NONE. For example, available [A, B, C], current [A], B
                // is NONE gives C. Partner codes show only if the first LIST action has a
                // non-empty tickets list.
                return EditMarketplaceData(
                    listing = listing,
                    currentMarketplaces = currentMarketplaces,
                    nextMarketplace = listing.availableUserMarketplaces
                        ?.filter { !currentMarketplaces.contains(it) && it.displayMode != MarketplaceDisplayMode.NONE }
                        ?.firstOrNull(),
                    showPartnerCodes = listing.actions
                        ?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
                        ?.meta?.tickets.isNotNullOrEmpty(),
                )
            }
        }
    }
}
