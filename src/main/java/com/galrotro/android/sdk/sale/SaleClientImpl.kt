/*
 * Implements SaleClient by calling CoreGalroTroApi and turning each single-value response into a
 * plain return value. Each method maps the response to the wanted field, then toBlocking().value()
 * waits on the calling thread until the call finishes and rethrows any error from it.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import java.math.BigDecimal
import javax.inject.Inject

class SaleClientImpl @Inject constructor(
        private val coreGalroTroApi: CoreGalroTroApi
): SaleClient {
    override fun getPrelistInfo(ticketGroupId: String,
                                quantity: Int,
                                pricePerTicket: BigDecimal,
                                existingListingId: String,
                                payoutMethodId: String?): PrelistInfo {
        // A response whose prelistInfo is null fails with a NullPointerException through !!, and
        // value() then throws it to the caller.
        return coreGalroTroApi
                .prelistInfo(ticketGroupId,
                        quantity,
                        pricePerTicket,
                        existingListingId,
                        payoutMethodId)
                .map { it.prelistInfo!! }
                .toBlocking()
                .value()
    }

    override fun listForSale(request: MarketplaceListingRequest): MarketplaceListing {
        return coreGalroTroApi.createMarketplaceListing(request).map { it.listing!! }.toBlocking().value()
    }

    override fun changeListingPricing(listing: MarketplaceListing, request: PricingStrategyRequest): MarketplaceListing {
        // The listing id is read with !! before any request, so a listing without an id throws at
        // once. The pricing response is then discarded, and the same listing object that was
        // passed in is returned.
        return coreGalroTroApi
                .changeMarketplaceListingPricing(listing.id!!, request)
                .map { listing }
                .toBlocking()
                .value()
    }

    /**
     * @return the marketplace listing that has been closed
     */
    override fun closeListing(listingId: String): MarketplaceListing {
        return coreGalroTroApi.closeMarketplaceListing(listingId)
                .map { it.listing!! }
                .toBlocking()
                .value()
    }
}
