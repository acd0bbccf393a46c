/*
 * Wraps the optional MapDataUrls read from the "map_data_urls" JSON key so it can pass through a
 * Parcel. An int flag comes first: 0 means null, and 1 is followed by the two nested strings.
 */
package com.galrotro.domain.common.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RasterSource(
    @SerializedName("map_data_urls")
    var mapDataUrls: MapDataUrls? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val dataUrls = mapDataUrls
        if (dataUrls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataUrls.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RasterSource> {
        override fun createFromParcel(parcel: Parcel) =
            RasterSource(
                parcel.readInt().takeIf { it != 0 }?.let { MapDataUrls.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int) =
            arrayOfNulls<RasterSource>(size)
    }
}
