package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * How a listing's price is set.
 */
enum class PricingType {
    /**
     * Gson maps "static" here; any other API value reads as null.
     */
    @SerializedName("static") STATIC,
}
