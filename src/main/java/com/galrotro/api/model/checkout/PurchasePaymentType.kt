/*
 * Payment kinds keyed by their JSON values. Parcels hold the constant name instead, so renaming a
 * constant changes the parcel form but not the JSON.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * How a purchase was paid.
 */
enum class PurchasePaymentType {
    @SerializedName("credit_card") CREDIT_CARD,
    @SerializedName("google_wallet") GOOGLE_WALLET,
    @SerializedName("android_pay") ANDROID_PAY,
    @SerializedName("google_pay") GOOGLE_PAY,
    @SerializedName("apple_pay") APPLE_PAY,
    @SerializedName("braintree_apple_pay") BRAINTREE_APPLE_PAY,
}
