/*
 * Identifies a map spot by an optional section and row, keeping the raw token string it was parsed
 * from. It is parceled as three strings in declaration order. fromRawString builds one from text,
 * and CREATOR restores one from a parcel.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class MapKey(
    val section: String?,
    val row: String?,
    val rawString: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(section)
        out.writeString(row)
        out.writeString(rawString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapKey> = object : Parcelable.Creator<MapKey> {
            // section and row may read back as null because writeString stores nulls; rawString is
            // asserted non-null.
            override fun createFromParcel(parcel: Parcel) = MapKey(
                section = parcel.readString(),
                row = parcel.readString(),
                rawString = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<MapKey?> {
                return arrayOfNulls(size)
            }
        }

        // Parses tokens like "s:<section> r:<row>" separated by spaces
        fun fromRawString(rawString: String?): MapKey? {
            // Example: "s:101 r:F" gives section "101" and row "F"; "s:101 x:9" drops the unknown
            // token and leaves row null. Null or empty input, or no s:/r: tokens, returns null. If
            // a prefix repeats, toMap keeps the last one.
            return rawString
                ?.takeIf { it.isNotEmpty() }
                ?.split(" ")
                ?.filterNot { it.isBlank() || it.length < 2 }
                ?.mapNotNull {
                    // The first two characters select the field; a bare "s:" passes the length
                    // filter and yields an empty section.
                    when (it.substring(0, 2)) {
                        "s:" -> "s" to it.substring(2)
                        "r:" -> "r" to it.substring(2)
                        else -> null
                    }
                }
                ?.takeIf { it.isNotEmpty() }
                ?.toMap()
                ?.let { MapKey(section = it["s"], row = it["r"], rawString) }
        }
    }
}
