/*
 * Parcels a list of events for a response whose meta type is PaginatedMeta. writeToParcel writes a
 * presence flag, then a count, then each event as a parcelable. CREATOR passes the parcel to the
 * private constructor, which reads that sequence back in the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.domain.common.model.event.Event

/**
 * Only events are parcelled; the meta held by GalroTroResponse is not written, so it is lost
 * across a parcel round trip.
 */
data class PaginatedEventsResponse(
    @JvmField
    var events: MutableList<Event>? = mutableListOf()
) : GalroTroResponse<PaginatedMeta>(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks a missing or present list
        val events = events
        if (events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(events.size)
            for (event in events) {
                dest.writeParcelable(event, flags)
            }
        }
    }

    /**
     * With flag 1 and count 3, MutableList makes three readParcelable calls. The cast gives that
     * list the non-null element type MutableList<Event>. Flag 0 gives a null list rather than an
     * empty one.
     */
    private constructor(input: Parcel) : this(
        if (input.readInt() == 0) null else MutableList(input.readInt()) {
            input.readParcelable<Event>(PaginatedEventsResponse::class.java.classLoader)
        } as MutableList<Event>
    )

    companion object {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaginatedEventsResponse> {

            override fun createFromParcel(source: Parcel): PaginatedEventsResponse {
                return PaginatedEventsResponse(source)
            }

            override fun newArray(size: Int): Array<PaginatedEventsResponse?> {
                return Array(size, { null })
            }
        }
    }
}
