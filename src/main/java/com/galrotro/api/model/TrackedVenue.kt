/*
 * Pairs an optional Venue with a tracking flag read from the JSON key "tracked", and writes both
 * to a Parcel, the venue first. It also provides a comparator for sorting by venue name.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.util.compareToSortNullLast
import com.galrotro.domain.common.model.venue.Venue
import java.util.Comparator

data class TrackedVenue(
        var venue: Venue? = null,
        @SerializedName("tracked")
        var isTracking: Boolean = false

) : Parcelable {


    override fun describeContents(): Int = 0
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeParcelable(venue, flags)
        // The flag is written as 1 or 0 after the venue, and on reading, any nonzero value counts
        // as true.
        parcel.writeInt((if (isTracking) 1 else 0))
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackedVenue> {
            override fun createFromParcel(parcel: Parcel): TrackedVenue = TrackedVenue(parcel.readParcelable(TrackedVenue::class.java.classLoader), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<TrackedVenue?> = arrayOfNulls<TrackedVenue?>(size)
        }


        /**
         * Unlike TrackedPerformer's comparator, names are compared as given with no lowercasing,
         * so letter case affects the order. A null venue or name is passed through to
         * compareToSortNullLast as null.
         */
        @JvmField
        val COMPARATOR_NAME = Comparator<TrackedVenue> { lsh, rsh ->
            compareToSortNullLast(
                    lsh.venue?.name,
                    rsh.venue?.name
            )
        }
    }
}
