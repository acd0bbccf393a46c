/*
 * Describes how auth with a venue commerce partner fails: a missing authorization, or an unknown
 * failure wrapped from UnknownDomain.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import javax.inject.Inject

interface VenueCommercePartnerAuthDomain : FailureDomain<VenueCommercePartnerAuthDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        object MissingAuthorization : Failure()

        data class Unknown(
            override val failure: UnknownDomain.Failure,
        ) : Failure(), UnknownDomain
    }

    class Mapper @Inject constructor() {
        /**
         * Returns the narrower Unknown type, so callers keep the specific case without casting.
         */
        fun fromUnknownFailure(
            failure: UnknownDomain.Failure,
        ): Failure.Unknown = Failure.Unknown(failure)
    }
}
