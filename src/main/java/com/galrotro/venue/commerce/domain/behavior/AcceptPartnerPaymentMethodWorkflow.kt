/*
 * Checks whether a payment method is ready for use and turns any readiness failure into a
 * selection acceptance failure, delivered through a Single. The Option result is empty when the
 * method is accepted and holds the mapped failure otherwise.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Option
import com.galrotro.android.payment.logic.ValidatePaymentMethodForUseLogic
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import io.reactivex.Single
import javax.inject.Inject

internal interface AcceptPartnerPaymentMethodWorkflow {
        operator fun invoke(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>>

        class Composite @Inject constructor(
          private val validatePaymentMethodReadyForUse: ValidatePaymentMethodForUseLogic,
          private val acceptanceFailureMapper: PaymentSelectionAcceptanceFailureDomain.Mapper
        ) : AcceptPartnerPaymentMethodWorkflow {
                override operator fun invoke(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>> {
                        // Deferring moves the validation from invoke time to subscription time and
                        // repeats it on every subscription, because Single.just alone would
                        // evaluate its argument immediately.
                        return Single.defer {
                                Single.just(
                                  validatePaymentMethodReadyForUse(paymentMethod)
                                    .map(acceptanceFailureMapper::fromNotReadyForUseFailure)
                                )
                        }
                }
        }
}
