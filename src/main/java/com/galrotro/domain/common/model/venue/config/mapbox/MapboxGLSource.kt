/*
 * Holds the optional style URL pair read from the "style_urls" JSON key and passes it through an
 * Android Parcel. Writing puts a presence flag before the nested StyleUrls fields, and reading
 * checks that flag first, so both sides must keep this order.
 */
package com.galrotro.domain.common.model.venue.config.mapbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapboxGLSource(
    @SerializedName("style_urls")
    var styleUrls: StyleUrls? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The mutable property is copied to a local so the null check smart-casts it.
        val style = styleUrls
        if (style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            style.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MapboxGLSource> {
        override fun createFromParcel(parcel: Parcel) =
            MapboxGLSource(
                parcel.readInt().takeIf { it != 0 }?.let { StyleUrls.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<MapboxGLSource?> =
            arrayOfNulls(size)
    }
}
