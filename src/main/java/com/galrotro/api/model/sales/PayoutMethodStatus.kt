package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * Whether a payout method can be paid to.
 */
enum class PayoutMethodStatus {
    /**
     * PayoutMethod parcels these by name, so renaming one breaks valueOf reads.
     */
    @SerializedName("active") ACTIVE,
    @SerializedName("suspended") SUSPENDED,
}
