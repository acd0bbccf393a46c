package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A suggested search, e.g. events near the user.
 */
@Parcelize
data class AutocompleteSuggestion(
    val type: Type?,
) : Parcelable {

    /**
     * Gson reads an unknown JSON value as no constant, so type ends up null.
     */
    enum class Type {
        @SerializedName("near_me") NEAR_ME,
    }
}
