package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * The state of an order fulfilled by another market.
 */
enum class ThirdPartyStatusType {
    /**
     * Gson maps the API's lowercase names; a value not listed here reads as null.
     */
    @SerializedName("pending") PENDING,
    @SerializedName("confirmed") CONFIRMED,
    @SerializedName("rejected") REJECTED,
    @SerializedName("fulfilled") FULFILLED,
    @SerializedName("exception") EXCEPTION,
    @SerializedName("unsupported") UNSUPPORTED,
}
