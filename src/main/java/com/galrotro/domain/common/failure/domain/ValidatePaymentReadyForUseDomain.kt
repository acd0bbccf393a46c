/*
 * Lists why a payment method is not ready for use: a missing cardholder name, last four or card
 * type, or not yet vaulted.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

interface ValidatePaymentReadyForUseDomain : FailureDomain<ValidatePaymentReadyForUseDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        object MissingCardholderName : Failure()
        object MissingLastFour : Failure()
        object MissingCardType : Failure()
        object NotYetVaulted : Failure()
    }
}
