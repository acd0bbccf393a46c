/*
 * Holds optional color strings for a ticket display. Gson fills them from snake_case JSON keys,
 * and the object is Parcelable so it can be passed between Android components. Every field
 * defaults to null, so any key missing from the JSON leaves that value unset.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Calling Colors() with no arguments gives the all-null instance that
 * EventTicketDisplayInfoProvider returns when no style colors are found for the current layout.
 */
@Parcelize
data class Colors(
    @SerializedName("primary") val primary: String? = null,
    @SerializedName("primary_text") val primaryText: String? = null,
    @SerializedName("header_top_left") val headerTopLeft: String? = null,
    @SerializedName("header_divider") val headerDivider: String? = null,
    @SerializedName("header_top_right") val headerTopRight: String? = null,
    @SerializedName("header_background") val headerBackground: String? = null,
    @SerializedName("icon_foreground") val iconForeground: String? = null,
    @SerializedName("icon_background") val iconBackground: String? = null,
    @SerializedName("primary_button_foreground") val primaryButtonForeground: String? = null,
    @SerializedName("primary_button_background") val primaryButtonBackground: String? = null,
) : Parcelable {

    /**
     * returns the most relevant header color from the API response or null if none available. 
     * Provides cascading priority: topLeft → topRight → background → divider
     */
    val headerWithoutFallback: String?
        get() = headerTopLeft ?: headerTopRight ?: headerBackground ?: headerDivider
}
