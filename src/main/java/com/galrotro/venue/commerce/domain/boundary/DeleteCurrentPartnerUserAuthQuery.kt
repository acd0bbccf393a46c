package com.galrotro.venue.commerce.domain.boundary

import arrow.core.Option

/**
 * Forgets the partner user's stored authorization; the error when that failed, none when it
 * worked.
 */
interface DeleteCurrentPartnerUserAuthQuery {
    /**
     * The sense is inverted: an empty Option means it worked.
     */
    fun deleteCurrentUserAuth(): Option<Throwable>
}
