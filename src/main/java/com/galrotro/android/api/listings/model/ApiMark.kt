/*
 * Holds a mark string and its url from JSON parsed by Gson, and parcels them as two strings, mark
 * first and then url.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiMark(
    @SerializedName("mark")
    val mark: String,
    @SerializedName("url")
    val url: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(mark)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ApiMark> {
        /**
         * createFromParcel reads the strings in the order writeToParcel wrote them. If either
         * string comes back null, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): ApiMark =
            ApiMark(
                mark = parcel.readString()!!,
                url = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ApiMark?> = arrayOfNulls(size)
    }
}
