package com.galrotro.domain.common.model.venue.commerce

import com.galrotro.domain.common.constraint.ProtectedString

/**
 * The token that signs the user in with the venue's ordering partner.
 */
data class UserAuthorization(
    val jwt: ProtectedString,
)
