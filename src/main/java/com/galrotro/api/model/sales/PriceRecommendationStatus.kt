package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * Whether the API could recommend a price for a listing.
 */
enum class PriceRecommendationStatus {
    /**
     * Gson maps the API's "available" and "unavailable" to these constants.
     */
    @SerializedName("available") AVAILABLE,
    @SerializedName("unavailable") UNAVAILABLE,
}
