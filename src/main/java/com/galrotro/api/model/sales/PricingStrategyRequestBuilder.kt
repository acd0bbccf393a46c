/*
 * Assembles a PricingStrategyRequest step by step: each setter changes one field and returns the
 * same builder, so calls chain, and build checks the price before wrapping type, price and mode in
 * a PricingStrategy.
 */
package com.galrotro.api.model.sales

import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

/**
 * Defaults are a static strategy, shown-price mode and the GalroTro marketplace; only the price
 * has no default and must be set before build.
 */
class PricingStrategyRequestBuilder {

    private var type: PricingType = PricingType.STATIC
    private var pricePerTicket: BigDecimal? = null
    private var pricePerTicketMode: PricePerTicketMode? = PricePerTicketMode.ShownPrice
    private var marketplaceIds: List<MarketplaceId> = listOf(MarketplaceId.GALROTRO)

    fun setType(type: PricingType): PricingStrategyRequestBuilder = apply { this.type = type }

    fun setPricePerTicket(pricePerTicket: BigDecimal): PricingStrategyRequestBuilder = apply { this.pricePerTicket = pricePerTicket }

    fun setPricePerTicketMode(pricePerTicketMode: PricePerTicketMode?): PricingStrategyRequestBuilder = apply { this.pricePerTicketMode = pricePerTicketMode }

    fun setMarketplaceIds(marketplaceIds: List<MarketplaceId>): PricingStrategyRequestBuilder = apply { this.marketplaceIds = marketplaceIds }

    fun build(): PricingStrategyRequest {
        validate()

        // The mode enum is reduced to its serializedName string here; a mode set to null leaves
        // the strategy's mode null.
        return PricingStrategyRequest(
                PricingStrategy(
                        type = type,
                        pricePerTicket = pricePerTicket,
                        pricePerTicketMode = pricePerTicketMode?.serializedName
                )
        )
    }

    /**
     * A missing price fails first; BigDecimal <= compares by value, not scale, so 0.00 and -1 fail
     * with "Price must be positive" while 0.01 passes.
     */
    private fun validate() {
        when {
            pricePerTicket == null -> throw IllegalArgumentException("Price must not be null")
            pricePerTicket!! <= BigDecimal.ZERO -> throw IllegalArgumentException("Price must be positive")
        }
    }
}
