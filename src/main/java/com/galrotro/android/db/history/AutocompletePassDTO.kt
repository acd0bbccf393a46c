/*
 * Pass history entry; the pass id is already a String, so internalId returns it unchanged.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.pass.Pass
import java.util.Date

data class AutocompletePassDTO(
    override val item: Pass,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<Pass>(ResultType.PASS) {
    override val internalId: String
        get() = item.id
}
