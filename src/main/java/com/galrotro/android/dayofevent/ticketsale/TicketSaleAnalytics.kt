/*
 * Declares the analytics callbacks of the ticket sale flow, grouped by step: price recommendation,
 * edits on the sale form, starting or editing a listing, then creating, repricing and closing a
 * listing. Creating, repricing and closing each have a submit, a success and an error event.
 * Errors report a numeric code with an optional message. Most events carry the TicketScreenData of
 * the tickets being sold, and listing events also carry the listing or the request concerned.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

/**
 * The events of selling tickets: the sale screen (price, quantity, seats, splits, payout) and the
 * marketplace sheets. The price recommendation inputs are the prelist info with the quantity and
 * price it was asked for.
 */
interface TicketSaleAnalytics {
    /**
     * Either element of the quantity and price pair may be null.
     */
    fun onPriceRecommendationSuccess(inputs: Triple<PrelistInfo, Int?, BigDecimal?>, data: TicketScreenData, listingId: String?)
    fun onPriceRecommendationError(inputs: Triple<PrelistInfo, Int?, BigDecimal?>, data: TicketScreenData, listingId: String?)
    /**
     * Overload for failures reported only by a code and message, without the recommendation
     * inputs.
     */
    fun onPriceRecommendationError(code: Int, message: String?, data: TicketScreenData, listingId: String?)

    fun onPriceSelect()
    fun onPriceChange()
    fun onQuantitySave()
    fun onSplitsShown()
    fun onSellSeatEdit(data: TicketScreenData, seats: List<String>, quantity: Int)
    fun onPayoutMethodTap()

    /**
     * Starting a listing names the target marketplace; editing passes the existing listing, which
     * may be null.
     */
    fun onInitiateListing(data: TicketScreenData, marketplaceId: MarketplaceId, payoutMethod: PayoutMethod?, recoupmentMethod: PaymentMethod?)
    fun onEditListing(data: TicketScreenData, listing: EventTicketListings.Listing?, payoutMethod: PayoutMethod?, recoupmentMethod: PaymentMethod?)

    /**
     * Sent when the create request is submitted, before its outcome; splitType and prelistInfo are
     * optional.
     */
    fun onSellCreateSubmit(
        data: TicketScreenData,
        marketplaceId: MarketplaceId,
        pricePerTicket: BigDecimal,
        quantity: Int,
        splitType: String?,
        prelistInfo: PrelistInfo?,
    )
    /**
     * Success and error both carry the recommended price, which may be null, together with the
     * marketplace.
     */
    fun onSellCreateSuccess(data: TicketScreenData, listing: MarketplaceListing, recommendedPrice: BigDecimal?, marketplaceId: MarketplaceId)
    fun onSellCreateError(
        code: Int,
        message: String?,
        data: TicketScreenData,
        request: MarketplaceListingRequest?,
        recommendedPrice: BigDecimal?,
        marketplaceId: MarketplaceId,
    )

    /**
     * For repricing, the submit carries the new price per ticket, the success carries the returned
     * pricing strategy and the error carries the request sent.
     */
    fun onSellUpdateSubmit(data: TicketScreenData, listing: EventTicketListings.Listing?, pricePerTicket: BigDecimal)
    fun onPriceEditSuccess(pricingStrategy: PricingStrategy, data: TicketScreenData, listing: EventTicketListings.Listing?)
    fun onPriceEditError(code: Int, message: String?, data: TicketScreenData, request: PricingStrategyRequest?, listing: EventTicketListings.Listing?)

    /**
     * The close submit requires a listing, while the close error accepts a null one, and the close
     * success reports the returned marketplace listing instead.
     */
    fun onSellCloseSubmit(data: TicketScreenData, listing: EventTicketListings.Listing)
    fun onSellCloseSuccess(data: TicketScreenData, listing: MarketplaceListing)
    fun onSellCloseError(code: Int, message: String?, data: TicketScreenData, listing: EventTicketListings.Listing?)

    /**
     * Covers the marketplace sheet: showing it and tapping one of its marketplaces.
     */
    fun showEditMarketplaceBottomSheetDialog()
    fun onClickMarketplace(marketplace: Marketplace)
}
