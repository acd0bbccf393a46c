package com.galrotro.spreedly.model.internal

import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.google.gson.annotations.SerializedName

/**
 * The create request for a card.
 */
class SpreedlyPaymentMethodCreateRequest(
    @SerializedName("payment_method") val paymentMethod: SpreedlyPaymentMethodCreateRequestPaymentMethod,
)

/**
 * The card, the payer's email and the metadata stored with the payment method.
 */
class SpreedlyPaymentMethodCreateRequestPaymentMethod(
    @SerializedName("credit_card") val creditCard: SpreedlyCreditCard,
    @SerializedName("email") val email: String?,
    @SerializedName("data") val data: Any?,
)
