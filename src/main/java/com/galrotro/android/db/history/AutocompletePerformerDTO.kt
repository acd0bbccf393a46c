/*
 * Performer history entry whose internalId is the performer's id converted to text, prefixed by
 * PERFORMER in id.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.performer.Performer
import java.util.Date

data class AutocompletePerformerDTO(
    override val item: Performer,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<Performer>(ResultType.PERFORMER) {
    override val internalId: String
        get() = item.id.toString()
}
