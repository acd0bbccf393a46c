package com.galrotro.venue.commerce.domain.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.VenueCommercePartnerAuthDomain
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization

/**
 * Makes the given user the partner's authorized user for a session, unless already so.
 */
interface SwitchUserAuthorizationIfNecessaryLogic {
    /**
     * Right(Unit) both when it switched and when the user was already authorized; only Left means
     * failure.
     */
    suspend operator fun invoke(
        userAuthorization: UserAuthorization,
        initializationSlug: String,
    ): Either<VenueCommercePartnerAuthDomain.Failure, Unit>
}
