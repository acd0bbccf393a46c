/*
 * Carries the retina and normal URL strings through a Parcel, retina first. Each nullable string
 * is written as null or as its text, and createFromParcel must read the strings in the same order.
 */
package com.galrotro.domain.common.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable

data class MapDataUrls(
    var retina: String? = null,
    var normal: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(retina)
        dest.writeString(normal)
    }

    companion object CREATOR : Parcelable.Creator<MapDataUrls> {
        override fun createFromParcel(parcel: Parcel) =
            MapDataUrls(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<MapDataUrls>(size)
    }
}
