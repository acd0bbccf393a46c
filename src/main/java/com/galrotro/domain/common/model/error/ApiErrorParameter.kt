/*
 * Lists the request fields an API error can point at, each with the wire string the API uses.
 * SerializedName covers Gson deserialization of the enum itself, and fromString resolves the plain
 * string that ApiError stores. Each SerializedName value and each apiValue must stay equal.
 * Constant names do not always match the wire strings, so any lookup has to go by the string.
 */
package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

enum class ApiErrorParameter(val apiValue: String) {

    @SerializedName("first_name")
    FIRST_NAME("first_name"),

    @SerializedName("last_name")
    LAST_NAME("last_name"),

    @SerializedName("address1")
    ADDRESS1("address1"),

    @SerializedName("address2")
    ADDRESS2("address2"),

    @SerializedName("city")
    CITY("city"),

    @SerializedName("state")
    STATE("state"),

    /**
     * The constant name differs from its wire value "zip". Only "zip" resolves to this constant.
     */
    @SerializedName("zip")
    POSTAL_CODE("zip"),

    @SerializedName("country")
    COUNTRY("country"),

    @SerializedName("phone")
    PHONE("phone"),

    @SerializedName("card_number")
    PAYMENT_CARD_NUMBER("card_number"),

    @SerializedName("expiration_month")
    PAYMENT_EXPIRATION_MONTH("expiration_month"),

    @SerializedName("expiration_year")
    PAYMENT_EXPIRATION_YEAR("expiration_year"),

    /**
     * The API reports this field as "cvv".
     */
    @SerializedName("cvv")
    PAYMENT_VERIFICATION_CODE("cvv"),

    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("date_of_birth")
    DATE_OF_BIRTH("date_of_birth"),

    /**
     * The same string exists in ApiErrorCategory. The two enums are looked up separately, so there
     * is no clash.
     */
    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),

    @SerializedName("bank_routing_number")
    BANK_ROUTING_NUMBER("bank_routing_number"),

    @SerializedName("payout_bank")
    PAYOUT_BANK("payout_bank"),

    @SerializedName("bank_account_number")
    BANK_ACCOUNT_NUMBER("bank_account_number"),

    /**
     * Maps "routing_number". It is distinct from BANK_ROUTING_NUMBER, which maps
     * "bank_routing_number".
     */
    @SerializedName("routing_number")
    ROUTING_NUMBER2("routing_number"),

    @SerializedName("payout_email")
    PAYOUT_EMAIL("payout_email"),

    @SerializedName("quantity")
    QUANTITY("quantity"),

    @SerializedName("price_per_ticket")
    PRICE_PER_TICKET("price_per_ticket"),

    @SerializedName("payment_method_token")
    PAYMENT_METHOD_TOKEN("payment_method_token"),

    @SerializedName("recipient_id")
    RECIPIENT_ID("recipient_id"),

    @SerializedName("recipient_email")
    RECIPIENT_EMAIL("recipient_email"),

    @SerializedName("recipient_mobile_phone")
    RECIPIENT_MOBILE_PHONE("recipient_mobile_phone"),

    @SerializedName("ticket_ids")
    TICKET_IDS("ticket_ids"),

    @SerializedName("sort")
    SORT("sort"),

    @SerializedName("status")
    STATUS("status"),

    @SerializedName("pricing_strategy_type")
    PRICING_STRATEGY_TYPE("pricing_strategy_type"),

    @SerializedName("listings")
    LISTINGS("listings");

    companion object {

        @JvmStatic
        fun fromString(parameter: String?): ApiErrorParameter? {
            values().forEach {
                if (it.apiValue == parameter) return it
            }
            return null
        }

    }

}
