/*
 * Trades a stored payment method for a one-time nonce and wraps that nonce with the card details
 * into a single-use payment method. The nonce exchange is a suspend call bridged into a Single
 * through runBlocking. No scheduler is applied here, so the work runs wherever the caller
 * subscribes. Exchange failures pass through unchanged as the Left of the Either, and only a Right
 * nonce leads to building the card model.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Either
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.SingleUsePaymentMethodRetrievalDomain
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.venue.commerce.domain.logic.ExchangePaymentMethodForNonceLogic
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

internal interface ExchangePaymentMethodForSingleUsePaymentMethodWorkflow {
    operator fun invoke(
      paymentMethod: PaymentMethod,
      session: Session,
    ): Single<Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>>

    class Composite @Inject constructor(
      private val exchangePaymentMethodForNonce: ExchangePaymentMethodForNonceLogic,
    ) : ExchangePaymentMethodForSingleUsePaymentMethodWorkflow {

        override fun invoke(
          paymentMethod: PaymentMethod,
          session: Session,
        ): Single<Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>> {
            return Single.create { emitter ->
                // Blocks the subscribing thread until the nonce exchange completes
                runBlocking {
                    val paymentNonce: Either<SingleUsePaymentMethodRetrievalDomain.Failure, ProtectedString>
                      = exchangePaymentMethodForNonce(paymentMethod, session.domainSlug)

                    if (!emitter.isDisposed) {
                        emitter.onSuccess(
                          paymentNonce.map { nonce ->
                              SingleUsePaymentMethod(
                                paymentNonce = nonce,
                                cardHolderName = "${paymentMethod.firstName} ${paymentMethod.lastName}",
                                lastFour = requireNotNull(paymentMethod.lastFourDigits),
                                type = paymentMethod.cardType!!
                              )
                          }
                        )
                    }
                }
            }
        }

    }
}
