package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The create request for a bank account.
 */
class SpreedlyBankAccountRequest(
    @SerializedName("payment_method") val paymentMethod: SpreedlyBankAccountRequestPaymentMethod,
)

/**
 * The bank account with the metadata stored beside it.
 */
class SpreedlyBankAccountRequestPaymentMethod(
    @SerializedName("bank_account") val bankAccount: SpreedlyBankAccount,
    @SerializedName("data") val data: Any?,
)
