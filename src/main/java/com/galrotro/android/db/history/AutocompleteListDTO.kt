/*
 * List history entry keyed by the list's name under the LIST type.
 */
package com.galrotro.android.db.history

import com.galrotro.api.model.autocomplete.AutocompleteList
import java.util.Date

data class AutocompleteListDTO(
    override val item: AutocompleteList,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<AutocompleteList>(ResultType.LIST) {
    /**
     * Throws IllegalStateException for an unnamed list, so id fails for it too.
     */
    override val internalId: String
        get() = item.name ?: throw IllegalStateException("name is null")
}
