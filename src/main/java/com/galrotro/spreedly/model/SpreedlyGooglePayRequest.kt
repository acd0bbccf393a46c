package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The create request for a Google Pay payment.
 */
class SpreedlyGooglePayRequest(
    @SerializedName("payment_method") val paymentMethod: SpreedlyGooglePayRequestPaymentMethod,
)

/**
 * The payment_method object. Email sits beside google_pay, not inside it, as it sits beside
 * credit_card in the card request. Here every field is non-null, so an email is required, while
 * the card request allows none.
 */
class SpreedlyGooglePayRequestPaymentMethod(
    @SerializedName("google_pay") val googlePay: SpreedlyGooglePayRequestGooglePay,
    @SerializedName("email") val email: String,
)

/**
 * The payment data that Google Pay handed over, with the payer's billing and contact details.
 */
class SpreedlyGooglePayRequestGooglePay(
    @SerializedName("payment_data") val paymentData: SpreedlyGooglePayPaymentData,
    @SerializedName("full_name") val name: String,
    @SerializedName("address1") val address1: String,
    @SerializedName("address2") val address2: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("zip") val zip: String,
    @SerializedName("country") val country: String,
    @SerializedName("card_type") val cardType: SpreedlyCardType,
    @SerializedName("phone_number") val phoneNumber: String,
)

/**
 * The payment data of a Google Pay payment (its fields are the payment token's, as Google Pay sends
 * it).
 */
class SpreedlyGooglePayPaymentData
