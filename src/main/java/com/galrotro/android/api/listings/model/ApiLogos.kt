/*
 * Holds four logo strings, one per platform or size, that Gson takes from JSON. They move through
 * a Parcel as four strings in declaration order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiLogos(
    @SerializedName("android")
    val android: String,
    @SerializedName("retina")
    val retina: String,
    @SerializedName("retina_sm")
    val retinaSm: String,
    @SerializedName("web")
    val web: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order android, retina, retinaSm, web must match createFromParcel exactly. All four
        // fields are strings, so swapping two writes would silently swap their values instead of
        // failing.
        parcel.writeString(android)
        parcel.writeString(retina)
        parcel.writeString(retinaSm)
        parcel.writeString(web)
    }

    companion object CREATOR : Parcelable.Creator<ApiLogos> {
        override fun createFromParcel(parcel: Parcel): ApiLogos =
            ApiLogos(
                android = parcel.readString()!!,
                retina = parcel.readString()!!,
                retinaSm = parcel.readString()!!,
                web = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ApiLogos?> = arrayOfNulls(size)
    }
}
