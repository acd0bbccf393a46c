/*
 * Groups the ways retrieving a single-use payment method can fail, each case wrapping a lower
 * domain's failure so the original cause is kept. The Mapper picks the case from the kind of
 * failure it gets.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import javax.inject.Inject

interface SingleUsePaymentMethodRetrievalDomain : FailureDomain<SingleUsePaymentMethodRetrievalDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        /**
         * Each case also implements the wrapped domain's interface, so it can be handled as that
         * domain's failure.
         */
        data class NonceRetrievalFailed(
            override val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : Failure(), GalroTroRestrictedApiFailureDomain

        data class NotReadyForUse(
            override val failure: ValidatePaymentReadyForUseDomain.Failure,
        ) : Failure(), ValidatePaymentReadyForUseDomain
    }

    class Mapper @Inject constructor() {
        fun fromRestrictedApiFailure(
            failure: GalroTroRestrictedApiFailureDomain.Failure,
        ): Failure = Failure.NonceRetrievalFailed(failure)

        fun fromPaymentNotReadyForUseFailure(
            failure: ValidatePaymentReadyForUseDomain.Failure,
        ): Failure = Failure.NotReadyForUse(failure)
    }
}
