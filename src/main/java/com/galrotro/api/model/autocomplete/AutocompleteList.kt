package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A search result that opens a list, e.g. a category.
 */
@Parcelize
data class AutocompleteList(
    val name: String?,
) : Parcelable
