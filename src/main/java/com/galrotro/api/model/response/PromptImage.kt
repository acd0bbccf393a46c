/*
 * Holds one image URL per Android screen density, mapped by Gson from the image_android@ keys. It
 * is Parcelable so that PromptImages can nest it. Each field defaults to null, so a density
 * missing from the JSON leaves that slot empty.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptImage(
        @SerializedName("image_android@mdpi") val mdpi: String? = null,
        @SerializedName("image_android@hdpi") val hdpi: String? = null,
        @SerializedName("image_android@xhdpi") val xhdpi: String? = null,
        @SerializedName("image_android@xxhdpi") val xxhdpi: String? = null,
        @SerializedName("image_android@xxxhdpi") val xxxhdpi: String? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromptImage> {
            // Reads the five strings by position, mdpi through xxxhdpi, matching the order
            // writeToParcel writes them. A change on one side must be made on the other too.
            override fun createFromParcel(parcel: Parcel) = PromptImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PromptImage>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mdpi)
        out.writeString(hdpi)
        out.writeString(xhdpi)
        out.writeString(xxhdpi)
        out.writeString(xxxhdpi)
    }

    override fun describeContents() = 0
}
