/*
 * Event history entry whose internalId is the event's id converted to text, appended after the
 * EVENT type.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.event.Event
import java.util.Date

data class AutocompleteEventDTO(
    override val item: Event,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<Event>(ResultType.EVENT) {
    override val internalId: String
        get() = item.id.toString()
}
