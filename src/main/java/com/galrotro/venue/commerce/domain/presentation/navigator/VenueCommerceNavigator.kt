package com.galrotro.venue.commerce.domain.presentation.navigator

import arrow.core.Option
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import io.reactivex.Single

/**
 * Performs a navigation effect; the failure when it could not, none when it did.
 */
interface VenueCommerceNavigator {
    /**
     * An empty Option means the navigation happened; Some carries why it could not.
     */
    fun navigate(instruction: VenueCommerceEffect.Navigate): Single<Option<UnknownDomain.Failure>>
}
