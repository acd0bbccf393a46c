package com.galrotro.android.payment.domain.boundary

import arrow.core.Either
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import io.reactivex.Single

/**
 * Accepts a chosen payment method for the purchase at hand, or tells why it can't be used.
 */
interface PaymentSelectionAcceptanceDelegate {
    /**
     * Right(Unit) means accepted and Left tells why not; the Single itself can still fail.
     */
    fun acceptPaymentMethod(paymentMethod: PaymentMethod): Single<Either<PaymentSelectionAcceptanceFailureDomain.Failure, Unit>>
}
