package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One labelled value of a ticket, e.g. label "Sec" and value "101" of type [Type.SECTION].
 */
@Parcelize
data class TicketMeta(
    val type: Type,
    val label: String?,
    val value: String,
) : Parcelable {

    /**
     * Names follow the API values; a type the API adds has no constant until listed here.
     */
    enum class Type {
        @SerializedName("section") SECTION,
        @SerializedName("row") ROW,
        @SerializedName("seat") SEAT,
        @SerializedName("gate") GATE,
        @SerializedName("level") LEVEL,
        @SerializedName("pass_title") PASS_TITLE,
    }
}
