package com.galrotro.android.api.listings.model

/**
 * The fields every pill filter carries, whatever its kind.
 */
interface ApiPillFilterBase {
    val display: String
    /**
     * Null when the filter has no icon; display and id are always present.
     */
    val iconUrl: String?
    val id: Long
}
