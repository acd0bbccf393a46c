/*
 * Exchanges a saved payment method for a single-use nonce in two steps. The method is validated
 * first, and only when validation reports no problem is its token sent to the nonce query for the
 * given session domain. Failures from either step pass through the injected mapper so callers see
 * one failure type, and the nonce comes back wrapped as a protected string.
 */
package com.galrotro.venue.commerce.domain.logic

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.galrotro.android.payment.logic.ValidatePaymentMethodForUseLogic
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.SingleUsePaymentMethodRetrievalDomain
import com.galrotro.venue.commerce.domain.boundary.GetPaymentNonceByTokenQuery
import javax.inject.Inject

public interface ExchangePaymentMethodForNonceLogic {

  public suspend operator fun invoke(
    paymentMethod: PaymentMethod,
    sessionDomainSlug: String,
  ): Either<SingleUsePaymentMethodRetrievalDomain.Failure, ProtectedString>

  public class Composite @Inject constructor(
    private val failureMapper: SingleUsePaymentMethodRetrievalDomain.Mapper,
    private val validatePaymentMethodForUseLogic: ValidatePaymentMethodForUseLogic,
    private val getPaymentNonceQuery: GetPaymentNonceByTokenQuery,
  ) : ExchangePaymentMethodForNonceLogic {

    override suspend fun invoke(
      paymentMethod: PaymentMethod,
      sessionDomainSlug: String,
    ): Either<SingleUsePaymentMethodRetrievalDomain.Failure, ProtectedString> =
      when (val validation = validatePaymentMethodForUseLogic(paymentMethod)) {
        is None -> {
          // None means validation found no problem; a null token still throws from requireNotNull
          // instead of becoming a Left failure.
          getPaymentNonceQuery.getByToken(
            token = ProtectedString(requireNotNull(paymentMethod.token)),
            sessionDomainSlug = sessionDomainSlug,
          ).fold(
            ifLeft = { restrictedApiFailure ->
              failureMapper.fromRestrictedApiFailure(restrictedApiFailure).fail()
            },
            ifRight = { token ->
              token.succeed()
            },
          )
        }

        is Some -> {
          // Some carries the validation failure, and the nonce query is never called in this
          // branch.
          failureMapper.fromPaymentNotReadyForUseFailure(validation.t).fail()
        }
      }
  }
}
