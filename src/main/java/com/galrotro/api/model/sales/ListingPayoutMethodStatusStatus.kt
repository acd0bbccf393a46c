package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * Whether a listing's payout method lets the listing go live.
 */
enum class ListingPayoutMethodStatusStatus {
    /**
     * Gson reads these by their snake_case API names, e.g. "needs_update".
     */
    @SerializedName("ok") OK,
    @SerializedName("needs_update") NEEDS_UPDATE,
    @SerializedName("no_payout") NO_PAYOUT,
}
