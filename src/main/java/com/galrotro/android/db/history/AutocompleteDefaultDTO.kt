/*
 * Wraps any Parcelable as a DEFAULT entry, with recency and expiration defaulting to false and
 * null.
 */
package com.galrotro.android.db.history

import android.os.Parcelable
import java.util.Date

data class AutocompleteDefaultDTO(
    override val item: Parcelable,
    override var isRecent: Boolean = false,
    override var expiration: Date? = null
) : AutocompleteDTO<Parcelable>(ResultType.DEFAULT) {
    /**
     * Always empty, so every default entry gets the same id.
     */
    override val internalId: String
        get() = ""
}
