/*
 * Response whose single field Gson fills from the JSON key nonce.
 */
package com.galrotro.venue.commerce.api.galrotro

import com.galrotro.domain.common.constraint.ProtectedString

data class VenueNextPaymentNonceResponse(
    val nonce: ProtectedString
)
