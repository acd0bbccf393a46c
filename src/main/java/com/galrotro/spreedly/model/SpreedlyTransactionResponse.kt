package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The vault's answer: the transaction, or errors that kept it from starting one.
 */
class SpreedlyTransactionResponse(
    @SerializedName("transaction") val transaction: SpreedlyTransactionResponseTransaction?,
    @SerializedName("errors") val errors: List<SpreedlyVaultError>?,
)
