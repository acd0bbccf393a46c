/*
 * Pairs a Meta object with a list of Event items and parcels both. The meta is written as a nested
 * Parcelable, then the list as a presence flag, a count and each element. createFromParcel
 * rebuilds them in the same order, so the two methods must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta

data class EventsResponse(
    @JvmField
    var meta: Meta?,
    @JvmField
    var events: ArrayList<Event>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeParcelable(meta, flags)
        with(events) {

            // A null list writes only 0, while an empty list writes 1 and then 0, so it reads back
            // as empty rather than null.
            if (this == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(size)
                for (event in this) {
                    writeParcelable(event, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EventsResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            EventsResponse(
                meta = readParcelable(EventsResponse::class.java.classLoader),
                events = when (readInt()) {
                    0 -> null
                    else -> ArrayList<Event>().apply {
                        val size = readInt()
                        for (count in 0 until size) {
                            // Each element is read with this class's loader and asserted non-null,
                            // so a null entry in the written list throws here.
                            add(readParcelable(EventsResponse::class.java.classLoader)!!)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<EventsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
