/*
 * Describes the asynchronous marketplace operations for selling ticket groups: pre-transfer and
 * prelist lookups, creating, repricing and closing listings, paging through listings and changing
 * a listing's marketplaces. Every method returns an Rx Observable. The interface also extends
 * AppInitializable, so implementations take part in app start-up, and SdkSalesModule supplies
 * MarketplaceControllerImpl as the instance.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.AppInitializable
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import java.math.BigDecimal
import rx.Observable

interface MarketplaceController: AppInitializable {
    fun preTransferInfo(ticketGroupId: String, quantity: Int): Observable<PreTransferInfo>

    /**
     * Only ticketGroupId is required here, unlike SaleClient.getPrelistInfo, where quantity, price
     * and the existing listing id must all be non-null.
     */
    fun prelistInfo(ticketGroupId: String,
                    quantity: Int?,
                    pricePerTicket: BigDecimal?,
                    listingId: String?,
                    payoutMethodId: String?): Observable<PrelistInfo>

    fun createListing(request: MarketplaceListingRequest): Observable<MarketplaceListing>

    fun changeListingPricing(listingId: String, request: PricingStrategyRequest): Observable<PricingStrategy>

    fun closeListing(listingId: String): Observable<MarketplaceListing>

    fun listings(perPage: Int, page: Int): Observable<List<MarketplaceListing>>

    fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest): Observable<MarketplacesUpdateResponse>
}
