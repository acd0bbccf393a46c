package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * The state of a listing.
 */
enum class MarketplaceListingStatus {
    /**
     * Gson maps the API's "open" and "closed" to these constants.
     */
    @SerializedName("open") OPEN,
    @SerializedName("closed") CLOSED,
}
