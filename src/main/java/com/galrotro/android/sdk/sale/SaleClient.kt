/*
 * Synchronous counterpart to the marketplace calls: each method returns its result directly rather
 * than as a stream, so it blocks its caller. Each is declared to throw
 * UserNotAuthenticatedException, which Java callers must then handle.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.user.UserNotAuthenticatedException
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import java.math.BigDecimal

interface SaleClient {

    @Throws(UserNotAuthenticatedException::class)
    fun getPrelistInfo(ticketGroupId: String,
                       quantity: Int,
                       pricePerTicket: BigDecimal,
                       existingListingId: String,
                       payoutMethodId: String?): PrelistInfo

    @Throws(UserNotAuthenticatedException::class)
    fun listForSale(request: MarketplaceListingRequest): MarketplaceListing

    /**
     * Returns a MarketplaceListing rather than the pricing strategy; SaleClientImpl shows which
     * listing that is.
     */
    @Throws(UserNotAuthenticatedException::class)
    fun changeListingPricing(listing: MarketplaceListing, request: PricingStrategyRequest): MarketplaceListing

    /**
     * @return the marketplace listing that has been closed
     */
    @Throws(UserNotAuthenticatedException::class)
    fun closeListing(listingId: String): MarketplaceListing
}
