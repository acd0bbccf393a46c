package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * The state of a payout for a sale.
 */
enum class PayoutStatus {
    /**
     * Gson maps the API's "pending" and "issued" to these constants.
     */
    @SerializedName("pending") PENDING,
    @SerializedName("issued") ISSUED,
}
