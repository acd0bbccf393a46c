package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the vault stored the payment method, and the method as stored (with its errors when not).
 */
class SpreedlyTransactionResponseTransaction(
    @SerializedName("succeeded") val succeeded: Boolean,
    @SerializedName("payment_method") val paymentMethod: SpreedlyPaymentMethod?,
)
