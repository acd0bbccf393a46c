/*
 * Pairs a numeric warning code with its message, which Gson fills from "code" and "message". It is
 * parceled as a long followed by a string.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiListingWarning(
    @SerializedName("code")
    val code: Long,
    @SerializedName("message")
    val message: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(code)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ApiListingWarning> {
        override fun createFromParcel(parcel: Parcel): ApiListingWarning =
            ApiListingWarning(
                code = parcel.readLong(),
                message = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ApiListingWarning?> = arrayOfNulls(size)
    }
}
