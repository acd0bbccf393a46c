/*
 * Holds the text shown for a prompt, filled by Gson from JSON keys and passed between Android
 * components as a Parcel. The Parcel carries no field names, so writeToParcel and CREATOR must
 * handle the five strings in the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptDisplayInfo(
        @JvmField @SerializedName("short_description") val shortDescription: String?,
        @JvmField val description: String?,
        @JvmField val name: String?,
        @JvmField @SerializedName("short_name") val shortName: String?,
        @JvmField @SerializedName("drop_percentage") val dropPercentage: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromptDisplayInfo> {
            override fun createFromParcel(parcel: Parcel) = PromptDisplayInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PromptDisplayInfo>(size)
        }
    }

    /**
     * The order is shortDescription, description, name, shortName, dropPercentage.
     * createFromParcel reads the strings back by position into the constructor in that order, so
     * reordering either side or the constructor parameters swaps values. Null strings come back as
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortDescription)
        out.writeString(description)
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(dropPercentage)
    }

    override fun describeContents() = 0
}
