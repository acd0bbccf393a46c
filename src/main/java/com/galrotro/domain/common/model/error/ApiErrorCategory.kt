/*
 * Lists the error categories the API may name, each with its wire string. SerializedName lets Gson
 * map the same string when the enum itself is deserialized. fromString serves ApiError, which
 * stores the category as a plain string. Each SerializedName value and each apiValue must stay
 * equal, or the two mappings disagree.
 */
package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

/**
 * Location (category) of potential ApiException
 */
enum class ApiErrorCategory(val apiValue: String) {
    @SerializedName("payment")
    PAYMENT("payment"),

    @SerializedName("delivery_method")
    DELIVERY_METHOD("delivery_method"),

    @SerializedName("shipping_address")
    SHIPPING_ADDRESS("shipping_address"),

    @SerializedName("contact")
    CONTACT("contact"),

    @SerializedName("product")
    PRODUCT("product"),

    @SerializedName("general")
    GENERAL("general"),

    @SerializedName("fatal")
    FATAL("fatal"),

    @SerializedName("identity")
    IDENTITY("identity"),

    @SerializedName("funding")
    FUNDING("funding"),


    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),

    @SerializedName("bank")
    BANK("bank"),

    @SerializedName("venmo")
    VENMO("venmo"),

    @SerializedName("discount")
    DISCOUNT("discount"),

    @SerializedName("acknowledgements")
    ACKNOWLEDGEMENTS("acknowledgements");

    companion object {

        @JvmStatic
        fun fromString(category: String?): ApiErrorCategory? {
            values().forEach {
                if (it.apiValue == category) return it
            }
            return null
        }

    }

}
