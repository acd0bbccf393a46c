/*
 * Models one ticket notification that Gson reads from the "id", "conditions", "content", "expire",
 * "type" and "meta" keys, and lets it be carried in a Parcel. writeToParcel and createFromParcel
 * must keep the same field order: id, condition count, each condition, content, expiration,
 * analytics slug, then channel. Content and channel are written inline by their own writeToParcel,
 * so they are read back by calling their creators directly at the matching position.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class EventTicketNotificationResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("conditions") val conditions: List<ConditionResponse>,
    @field:SerializedName("content") val content: NotificationContentResponse,
    @field:SerializedName("expire") val expiration: Date,
    @field:SerializedName("type") val analyticsSlug: String,
    @field:SerializedName("meta") val channel: ChannelResponse
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The count goes first so createFromParcel knows how many conditions to read; an empty
        // list writes 0 and reads back as an empty list.
        parcel.writeInt(conditions.size)
        conditions.forEach { parcel.writeParcelable(it, flags) }
        // No class header is written here, so the reader must call
        // NotificationContentResponse.createFromParcel at exactly this point.
        content.writeToParcel(parcel, flags)
        // Date is Serializable, so it is read back with readSerializable and cast to Date.
        parcel.writeSerializable(expiration)
        parcel.writeString(analyticsSlug)
        channel.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EventTicketNotificationResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EventTicketNotificationResponse {
            val id = parcel.readString()!!
            val conditionsCount = parcel.readInt()
            val conditions = ArrayList<ConditionResponse?>(conditionsCount)
            repeat(conditionsCount) {
                // This class's loader is passed so the parcel can resolve the ConditionResponse
                // class.
                val condition = parcel.readParcelable<ConditionResponse>(EventTicketNotificationResponse::class.java.classLoader)
                conditions.add(condition)
            }
            // Arguments are read in the same order they were written; reordering any read shifts
            // every later field.
            return EventTicketNotificationResponse(
                id,
                conditions as List<ConditionResponse>,
                NotificationContentResponse.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                ChannelResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventTicketNotificationResponse?> = arrayOfNulls(size)
    }

}
