package com.galrotro.api.model.venue.commerce

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * A payment method exchanged for a nonce that the venue's ordering partner can charge once.
 */
data class SingleUsePaymentMethod(
    val paymentNonce: ProtectedString,
    val cardHolderName: String,
    val lastFour: String,
    val type: PaymentMethodCardType,
)
