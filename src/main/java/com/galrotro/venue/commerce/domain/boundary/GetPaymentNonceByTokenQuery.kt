package com.galrotro.venue.commerce.domain.boundary

import arrow.core.Either
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Exchanges a stored payment method's token for a single-use nonce of the session's domain.
 */
interface GetPaymentNonceByTokenQuery {
    /**
     * The nonce is single use, so fetch a new one for every payment; failures come back as Left.
     */
    suspend fun getByToken(
        token: ProtectedString,
        sessionDomainSlug: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, ProtectedString>
}
