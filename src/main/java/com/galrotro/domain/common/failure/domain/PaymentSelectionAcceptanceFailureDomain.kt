/*
 * Every acceptance failure is a failed single-use payment retrieval. Mapper builds one either from
 * a retrieval failure directly or from a not-ready-for-use failure, which it first converts
 * through the retrieval domain's own mapper.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import javax.inject.Inject

interface PaymentSelectionAcceptanceFailureDomain : FailureDomain<PaymentSelectionAcceptanceFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        data class SingleUsePaymentRetrievalFailed(
            override val failure: SingleUsePaymentMethodRetrievalDomain.Failure,
        ) : Failure(), SingleUsePaymentMethodRetrievalDomain
    }

    class Mapper @Inject constructor(
        private val singleUsePaymentRetrievalFailureMapper: SingleUsePaymentMethodRetrievalDomain.Mapper,
    ) {

        fun fromSingleUseRetrievalFailure(
            failure: SingleUsePaymentMethodRetrievalDomain.Failure,
        ): Failure.SingleUsePaymentRetrievalFailed {
            return Failure.SingleUsePaymentRetrievalFailed(failure)
        }

        fun fromNotReadyForUseFailure(
            failure: ValidatePaymentReadyForUseDomain.Failure,
        ): Failure.SingleUsePaymentRetrievalFailed {
            // Both mapper methods return the same case, so callers cannot tell the two sources
            // apart by the outer type alone.
            return Failure.SingleUsePaymentRetrievalFailed(
                singleUsePaymentRetrievalFailureMapper.fromPaymentNotReadyForUseFailure(failure)
            )
        }
    }
}
