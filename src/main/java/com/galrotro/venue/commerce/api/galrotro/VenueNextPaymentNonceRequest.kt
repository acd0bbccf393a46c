/*
 * Request body carrying one value, serialized by Gson under domain_slug.
 */
package com.galrotro.venue.commerce.api.galrotro

import com.google.gson.annotations.SerializedName

data class VenueNextPaymentNonceRequest(
    @SerializedName("domain_slug") val domainSlug: String
)
