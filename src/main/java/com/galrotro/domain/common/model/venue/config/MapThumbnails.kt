/*
 * Holds two thumbnail strings under the JSON keys "512x512" and "256x256", and parcels them as two
 * plain strings.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapThumbnails(
    @SerializedName("512x512")
    var large: String?,
    @SerializedName("256x256")
    var small: String?
) : Parcelable {

    /**
     * Parcel.writeString accepts null and readString returns it, so a missing thumbnail needs no
     * flag. The order must stay large, then small.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(large)
        dest.writeString(small)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapThumbnails> = object : Parcelable.Creator<MapThumbnails> {
            override fun createFromParcel(p: Parcel) = MapThumbnails(
                p.readString(),
                p.readString()
            )
            override fun newArray(size: Int): Array<MapThumbnails?> = arrayOfNulls(size)
        }
    }
}
