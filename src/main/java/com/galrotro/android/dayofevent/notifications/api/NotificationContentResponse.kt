/*
 * Holds a notification's text, link and optional thumbnail as Gson reads them, and parcels them as
 * three strings in that order. Text and link are read with !!, so a null in either throws while
 * unparceling; thumbnail may stay null.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationContentResponse(
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String,
    @SerializedName("thumbnail") val thumbnail: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
        parcel.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<NotificationContentResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationContentResponse = NotificationContentResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<NotificationContentResponse?> = arrayOfNulls(size)
    }
}
