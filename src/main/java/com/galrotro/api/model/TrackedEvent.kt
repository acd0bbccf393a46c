/*
 * Pairs an optional Event with a tracked flag that Gson maps from the JSON key "tracked", and
 * writes both to a Parcel, the event first and then the flag.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event

data class TrackedEvent(
        var event: Event?,
        @SerializedName("tracked")
        var isTracked: Boolean
) : Parcelable {


    override fun describeContents(): Int = 0
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        parcel.writeParcelable(event, flags)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt((if (isTracked) 1 else 0))
    }


    /**
     * A no-argument copy() is shallow, so the new object holds the same Event reference.
     */
    fun makeCopy() = copy()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackedEvent> {
            override fun createFromParcel(parcel: Parcel): TrackedEvent = TrackedEvent(parcel.readParcelable(TrackedEvent::class.java.classLoader), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<TrackedEvent?> = arrayOfNulls<TrackedEvent?>(size)
        }
    }
}
