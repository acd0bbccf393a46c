/*
 * Venue history entry whose internalId is the venue's id as text, combined with VENUE to form id.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.venue.Venue
import java.util.Date

data class AutocompleteVenueDTO(
    override val item: Venue,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<Venue>(ResultType.VENUE) {
    override val internalId: String
        get() = item.id.toString()
}
