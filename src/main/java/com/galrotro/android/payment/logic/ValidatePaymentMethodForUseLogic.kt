package com.galrotro.android.payment.logic

import arrow.core.Option
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.ValidatePaymentReadyForUseDomain

/**
 * Checks that a stored payment method can be used to pay: an empty Option when it can, else what
 * it lacks.
 */
interface ValidatePaymentMethodForUseLogic {
    /**
     * The sense is inverted: None means usable and Some is a failure.
     */
    operator fun invoke(paymentMethod: PaymentMethod): Option<ValidatePaymentReadyForUseDomain.Failure>
}
