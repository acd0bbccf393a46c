/*
 * Maps a ticket pointer's prefetch flag, schedule, display info, event id and venue from JSON
 * through Gson names, and copies them into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: prefetch, schedule, a
 * display-info marker with its fields, event id, then venue.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue

data class MyTicketsEventTicketPointerData(
    val prefetch: Boolean,
    override val schedule: Schedule?,
    @SerializedName("display_info")
    override val displayInfo: EventTicketPointerDisplayInfo?,
    @SerializedName(value = "event_id")
    override val eventId: String,
    override val venue: Venue?
) : EventTicketContent, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            // Parcel has no boolean writer here, so prefetch goes out as 1 or 0, and any nonzero
            // int reads back as true.
            writeInt(if (prefetch) 1 else 0)
            writeParcelable(schedule, flags)
            // Display info is written inline rather than through writeParcelable, so a 0 marker
            // for null or a 1 before its fields tells the reader whether to call its CREATOR.
            if (displayInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                displayInfo.writeToParcel(dest, flags)
            }
            writeString(eventId)
            writeParcelable(venue, flags)
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyTicketsEventTicketPointerData> {
            // Reads fields in exactly the write order; the class loader is this class's own, so
            // Schedule and Venue parcelables resolve.
            override fun createFromParcel(source: Parcel): MyTicketsEventTicketPointerData =
                with(source) {
                    MyTicketsEventTicketPointerData(
                        readInt() != 0,
                        readParcelable<Schedule>(MyTicketsEventTicketPointerData::class.java.classLoader),
                        if (readInt() == 0) null else EventTicketPointerDisplayInfo.CREATOR.createFromParcel(
                            source
                        ),
                        readString(),
                        readParcelable<Venue>(MyTicketsEventTicketPointerData::class.java.classLoader)
                    )
                }

            override fun newArray(size: Int): Array<MyTicketsEventTicketPointerData?> = arrayOfNulls(size)
        }
    }
}
