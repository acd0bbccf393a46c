/*
 * Holds one notification channel whose fields Gson reads by the JSON names below, and carries it
 * through a Parcel. The id, name and description are written in that order and read back in the
 * same order.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChannelResponse(
    @SerializedName("channel_id") val id: String,
    @SerializedName("channel_name") val name: String,
    @SerializedName("channel_description") val description: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This write order must match the read order in CREATOR, and description may be written as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelResponse> = object : Parcelable.Creator<ChannelResponse> {
            // readString returns a nullable String. The casts rely on writeToParcel having written
            // id and name from non-null fields, while description stays nullable.
            override fun createFromParcel(source: Parcel): ChannelResponse = ChannelResponse(
                source.readString() as String,
                source.readString() as String,
                source.readString()
            )

            override fun newArray(size: Int): Array<ChannelResponse?> = arrayOfNulls(size)
        }
    }

}
