package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.MarketplaceId

/**
 * Body of a request that sets the marketplaces a listing is on.
 */
data class MarketplacesUpdateRequest(
    @SerializedName("user_marketplace_ids")
    val marketplaceIds: List<MarketplaceId>,
)
