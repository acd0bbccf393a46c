/*
 * Confirmation fails either because the chosen payment method does not exist or because acceptance
 * failed. The second case wraps the acceptance failure so tracePossibleCause can walk into it.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import javax.inject.Inject

interface PaymentSelectionConfirmationDomain : FailureDomain<PaymentSelectionConfirmationDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        object PaymentMethodDoesNotExist : Failure()
        data class AcceptanceFailed(override val failure: PaymentSelectionAcceptanceFailureDomain.Failure) : Failure(), PaymentSelectionAcceptanceFailureDomain
    }
    class Mapper @Inject constructor() {
        /**
         * The declared return type is the base Failure, not AcceptanceFailed as in the acceptance
         * mapper.
         */
        fun fromAcceptanceFailure(failure: PaymentSelectionAcceptanceFailureDomain.Failure): Failure {
            return Failure.AcceptanceFailed(failure)
        }
    }
}
