/*
 * Carries two nullable URL strings, raster and vector, through a Parcel as positional strings.
 * Reading must match the write order, raster then vector, because nothing in the parcel marks
 * which string is which.
 */
package com.galrotro.domain.common.model.venue.config.mapbox

import android.os.Parcel
import android.os.Parcelable

data class StyleUrls(
    var raster: String? = null,
    var vector: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(raster)
        dest.writeString(vector)
    }

    companion object CREATOR : Parcelable.Creator<StyleUrls> {
        override fun createFromParcel(parcel: Parcel): StyleUrls = StyleUrls(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<StyleUrls?> = arrayOfNulls(size)
    }
}
