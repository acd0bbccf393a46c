/*
 * Base type for autocomplete history entries; each subtype supplies its wrapped item and an
 * internalId.
 */
package com.galrotro.android.db.history

import android.os.Parcelable
import java.util.Date

sealed class AutocompleteDTO<ItemType : Parcelable>(val type: ResultType) {
    /**
     * Concatenates the type text and internalId, so reading id throws whenever internalId throws.
     */
    val id: String get() = type.toString() + internalId

    @get:Throws(IllegalStateException::class)
    internal abstract val internalId: String
    abstract val item: ItemType
    abstract var isRecent: Boolean
    abstract var expiration: Date?
}
