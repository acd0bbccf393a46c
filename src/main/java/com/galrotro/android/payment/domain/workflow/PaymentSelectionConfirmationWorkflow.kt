/*
 * Confirms a payment selection by its token. It lists the stored payment methods, takes the first
 * one whose token matches, and passes it to the acceptance delegate. The result is a Single that
 * emits an empty Option when acceptance succeeds, or a Failure wrapped in Option otherwise, so
 * expected failures arrive as values rather than error signals. Errors raised by the store's list
 * or by the delegate are not caught here and still reach subscribers as Single errors.
 */
package com.galrotro.android.payment.domain.workflow

import arrow.core.Option
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.domain.boundary.PaymentSelectionAcceptanceDelegate
import com.galrotro.api.model.packaging.foldResult
import com.galrotro.domain.common.failure.domain.PaymentSelectionConfirmationDomain
import io.reactivex.Single
import javax.inject.Inject

public interface PaymentSelectionConfirmationWorkflow {
  public class Impl @Inject constructor(
    private val paymentMethodsStore: RxPaymentMethodsStore,
    private val delegatedPaymentSelectionAcceptanceWorkflow: PaymentSelectionAcceptanceDelegate,
    private val paymentConfirmationFailureMapper: PaymentSelectionConfirmationDomain.Mapper
  ) : PaymentSelectionConfirmationWorkflow {
    override fun confirm(token: String): Single<Option<PaymentSelectionConfirmationDomain.Failure>> {
      return paymentMethodsStore
        .list()
        .map { paymentMethods -> Option.fromNullable(paymentMethods.firstOrNull { it.token == token }) }
        .flatMap { possiblePaymentMethod ->
          possiblePaymentMethod.fold(
            ifEmpty = { Single.just(Option.just(PaymentSelectionConfirmationDomain.Failure.PaymentMethodDoesNotExist)) },
            ifSome = { paymentMethod ->
              delegatedPaymentSelectionAcceptanceWorkflow
                .acceptPaymentMethod(paymentMethod)
                .map { possibleFailure ->
                  possibleFailure
                    .foldResult(
                      onSuccess = { Option.empty() },
                      onFailure = { failure -> Option.just(paymentConfirmationFailureMapper.fromAcceptanceFailure(failure)) }
                    )
                }
            }
          )
        }
    }
  }

  public fun confirm(token: String): Single<Option<PaymentSelectionConfirmationDomain.Failure>>
}
