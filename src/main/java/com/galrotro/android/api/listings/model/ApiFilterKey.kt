/*
 * Lists the filter keys that Gson maps from snake_case JSON strings. A JSON value that matches
 * none of the SerializedName strings deserializes to null, not to an enum constant.
 */
package com.galrotro.android.api.listings.model

import com.google.gson.annotations.SerializedName

enum class ApiFilterKey {
    @SerializedName("price_adjustment")
    PRICE_ADJUSTMENT,

    @SerializedName("quantity_prompt")
    QUANTITY_PROMPT,

    @SerializedName("best_seats_adjustment")
    BEST_SEATS_ADJUSTMENT,

    @SerializedName("vip_ppt")
    VIP_PPT,

    @SerializedName("prime_ppt")
    PRIME_PPT,

    @SerializedName("with_fees_option")
    WITH_FEES_OPTION,

    @SerializedName("spatial_collection")
    SPATIAL_COLLECTION,
}
