/*
 * Restricted API calls add Unauthorized. General wraps a plain API failure and implements
 * GalroTroApiFailureDomain, so tracePossibleCause can walk from here into it.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

interface GalroTroRestrictedApiFailureDomain : FailureDomain<GalroTroRestrictedApiFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        object Unauthorized : Failure()
        data class General(override val failure: GalroTroApiFailureDomain.Failure) : Failure(), GalroTroApiFailureDomain
    }
}
