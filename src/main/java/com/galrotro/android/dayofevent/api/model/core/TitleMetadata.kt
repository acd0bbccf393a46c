/*
 * Holds a title's primary text, its secondary text and an optional prefix for the secondary line.
 * It parcels all three as nullable strings in declaration order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleMetadata(
    val primary: String?,
    @SerializedName("secondary")
    val secondary: String?,
    @SerializedName("secondary_prefix")
    val secondaryPrefix: String?,
) : Parcelable {
    /**
     * Joins the prefix and the secondary text with one space, so prefix "at" with secondary
     * "Arena" gives "at Arena". When the prefix is null or empty, the secondary text is returned
     * unchanged, null included.
     */
    val secondaryWithPrefix: String? get() {
        return if (secondaryPrefix.isNullOrEmpty()) {
            secondary
        } else {
            "$secondaryPrefix $secondary"
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(secondaryPrefix)
    }

    companion object CREATOR : Parcelable.Creator<TitleMetadata> {
        override fun createFromParcel(parcel: Parcel): TitleMetadata {
            // Reads the three strings in the order they were written: primary, secondary, then
            // prefix.
            return TitleMetadata(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TitleMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
