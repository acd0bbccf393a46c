/*
 * Holds what is needed to put one event in the device calendar and carries it between Android
 * components as a Parcelable. The from factory builds an event from a ticket response, and the
 * creator rebuilds an event field by field in the same order that writeToParcel wrote them.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

data class CalendarEvent(
    val id: Long,
    val title: String?,
    val location: Venue?,
    val schedule: Schedule
) : Parcelable {

    /**
     * The write order here must match createFromParcel exactly: id, title, venue, then schedule.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeParcelable(location, flags)
        out.writeParcelable(schedule, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarEvent?> = object : Parcelable.Creator<CalendarEvent?> {
            // The non-null assertion on the schedule holds for parcels made by writeToParcel,
            // since the schedule field can never be null.
            override fun createFromParcel(parcel: Parcel): CalendarEvent {
                return CalendarEvent(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readParcelable<Venue>(CalendarEvent::class.java.classLoader),
                    parcel.readParcelable<Schedule>(CalendarEvent::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<CalendarEvent?> {
                return arrayOfNulls<CalendarEvent?>(size)
            }
        }

        fun from(response: EventTicketsResponse): CalendarEvent {
            // Takes the full title first and falls back to the short title. If neither exists, the
            // joined title is an empty string, not null.
            val metadata = response.displayInfo?.title ?: response.displayInfo?.shortTitle
            // Null parts are dropped before joining, so a primary part "A" and a secondary part
            // "B" with no prefix give "A B".
            val title = listOfNotNull(
                metadata?.primary,
                metadata?.secondaryPrefix,
                metadata?.secondary
            )
                .joinToString(separator = " ")

            // The location comes only from the first CALENDAR action. With no such action, or no
            // meta on it, the location is null.
            val location = response.actions
                .firstOrNull { it.type == EventTicketsResponse.Action.Type.CALENDAR }
                ?.meta?.location

            // An event id that is not a number, such as "abc", becomes -1.
            val eventId = response.eventId.toLongOrNull() ?: -1L

            return CalendarEvent(
                id = eventId,
                title = title,
                location = location,
                schedule = response.schedule
            )
        }
    }
}
