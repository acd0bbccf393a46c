package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId

private fun EventTicketGroup.findIdOf(predicate: Marketplace.() -> Boolean): MarketplaceId? {
    return marketplaces?.firstOrNull { predicate(it) }?.id
}

/**
 * A new sale (no listing) picks a REQUIRED_FIRST marketplace, then any shown one, then GALROTRO. A
 * null marketplaces list also gives GALROTRO. An existing listing falls through to its first user
 * marketplace id, which can be null.
 */
internal fun EventTicketGroup.getPreferredMarketplace(data: EventTicketListings.Listing?): MarketplaceId? {
    return when {
        // Existing listing: use its own marketplaces below
        data != null -> null

        marketplaces == null -> MarketplaceId.GALROTRO

        // Default per Sellers priority
        else -> findIdOf { displayMode == MarketplaceDisplayMode.REQUIRED_FIRST }
            ?: findIdOf { displayMode != MarketplaceDisplayMode.NONE }

            // Fallback to default
            ?: MarketplaceId.GALROTRO
    } ?: data?.getUserMarketPlaceIds()?.firstOrNull()
}
