/*
 * Carries a list of Event across a Parcel. writeToParcel stores the count and then each event, and
 * CREATOR reads the count and rebuilds the list in the same order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event

data class BarcodeEventsResponse(
    val events: List<Event>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count comes before the items so the reader knows how many to read. An empty list
            // writes just 0.
            writeInt(events.size)
            events.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeEventsResponse> =
            object : Parcelable.Creator<BarcodeEventsResponse> {
                override fun createFromParcel(source: Parcel): BarcodeEventsResponse = with(source) {
                    val eventCount = readInt()
                    // The capacity comes from the count, and the loop reads exactly that many
                    // events, each with its own stored class.
                    var eventList = ArrayList<Event?>(eventCount)
                     (0 until eventCount).forEach {
                        eventList.add(readParcelable(BarcodeEventsResponse::class.java.classLoader))
                    }
                    // The cast is sound only if every event read back is non-null, as the writer's
                    // List<Event> holds.
                    @Suppress("UNCHECKED_CAST")
                    BarcodeEventsResponse(events = eventList as List<Event>)
                }
                override fun newArray(size: Int): Array<BarcodeEventsResponse?> = arrayOfNulls(size)
            }
    }
}
