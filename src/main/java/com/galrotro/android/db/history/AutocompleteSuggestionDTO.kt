/*
 * Suggestion history entry keyed by the name of its suggestion type.
 */
package com.galrotro.android.db.history

import com.galrotro.api.model.autocomplete.AutocompleteSuggestion
import java.util.Date

data class AutocompleteSuggestionDTO(
    override val item: AutocompleteSuggestion,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<AutocompleteSuggestion>(ResultType.SUGGESTION) {
    /**
     * Suggestions sharing a type get the same id; throws IllegalStateException when the type or
     * its name is null.
     */
    override val internalId: String
        get() = item.type?.name ?: throw IllegalStateException("name is null")
}
