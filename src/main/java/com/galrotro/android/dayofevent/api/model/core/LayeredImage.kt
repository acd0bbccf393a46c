/*
 * Holds one image layer, a URL plus a stacking order read from the JSON key z_index, and passes it
 * between Android components as a Parcelable by writing and reading both fields in one fixed
 * order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LayeredImage(
    val url: String,
    @SerializedName("z_index")
    val zIndex: Float,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(url)
        parcel.writeFloat(zIndex)
    }

    companion object CREATOR : Parcelable.Creator<LayeredImage> {
        override fun createFromParcel(parcel: Parcel): LayeredImage {
            // Reads in the same order as writeToParcel, string then float; if the parcel holds a
            // null string, the non-null assertion throws.
            return LayeredImage(
                parcel.readString()!!,
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<LayeredImage?> {
            return arrayOfNulls(size)
        }
    }
}
