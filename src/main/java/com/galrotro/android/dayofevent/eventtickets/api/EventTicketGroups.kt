/*
 * Holds a header, an optional display mode and an optional list of ticket groups, filled by Gson
 * through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must visit the fields in the same order: data, displayMode, header.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventTicketGroups(

    val data: List<EventTicketGroup>? = null,

    @SerializedName("display_mode")
    val displayMode: DisplayMode?,

    val header: String,

    ) : Parcelable {

    /**
     * The serialized names are the Gson JSON values, so "collapsed" becomes COLLAPSED, while
     * parceling stores and reads the constant name instead.
     */
    enum class DisplayMode {
        @SerializedName("single")
        SINGLE,

        @SerializedName("collapsed")
        COLLAPSED,

        @SerializedName("passes")
        PASSES,
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null list; otherwise the code writes 1, then the size, then each group,
        // so two groups write 1, 2, then each group's own fields.
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach { it.writeToParcel(dest, flags) }
        }
        if (displayMode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(displayMode.name)
        }
        dest.writeString(header)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketGroups> = object : Parcelable.Creator<EventTicketGroups> {
            override fun createFromParcel(parcel: Parcel): EventTicketGroups = EventTicketGroups(
                data = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { EventTicketGroup.CREATOR.createFromParcel(parcel) },
                displayMode = if (parcel.readInt() == 0) null else DisplayMode.valueOf(parcel.readString()!!),
                header = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<EventTicketGroups?> = arrayOfNulls<EventTicketGroups>(size)
        }
    }
}
