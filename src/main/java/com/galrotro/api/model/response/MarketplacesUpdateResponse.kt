/*
 * Holds the marketplace ids gson reads from user_marketplace_ids, which default to an empty list;
 * unlike its neighbours, the class is not Parcelable.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.MarketplaceId

data class MarketplacesUpdateResponse(
    @JvmField
    @SerializedName("user_marketplace_ids")
    var marketplaceIds: ArrayList<MarketplaceId> = ArrayList()
)
