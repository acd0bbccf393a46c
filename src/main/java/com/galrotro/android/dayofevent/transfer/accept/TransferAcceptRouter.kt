package com.galrotro.android.dayofevent.transfer.accept

import android.content.Intent
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.model.error.ApiError

/**
 * Where accepting a paid transfer leads: verifying the card, or adding a payment method.
 */
interface TransferAcceptRouter {
    /**
     * Only cardType is required, and the last four digits and the message may be null.
     */
    fun verifyCard(cardType: PaymentMethodCardType, lastFour: String?, message: String?): Intent

    fun paymentMethodsAddIntent(apiErrors: List<ApiError>): Intent
}
