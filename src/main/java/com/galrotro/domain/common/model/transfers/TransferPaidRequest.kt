package com.galrotro.domain.common.model.transfers

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

/**
 * Body of a request that accepts a transfer: the payment method for a paid transfer and the
 * acknowledgements the user agreed to.
 */
data class TransferPaidRequest(
    @SerializedName("payment_method_token")
    val paymentMethodToken: String?,
    @SerializedName("acknowledgements")
    val acksPayload: List<Acknowledgement>?,
)
