/*
 * Wraps a nullable list of venues so it can travel through an Android Parcel. The Parcel
 * constructor reads back exactly the sequence that writeToParcel emits: a presence marker, then
 * the size, then each venue as a parcelable. Because CREATOR is the named companion object itself,
 * Android finds it under that name.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.venue.Venue

data class VenuesResponse(
    var venues: MutableList<Venue>? = mutableListOf()
) : Parcelable {
    // A 0 marker means the list was null; otherwise the size and each venue follow
    @Suppress("UNCHECKED_CAST")
    protected constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // With two venues, for example, the stream holds 1, then 2, then two parcelables, so
            // this reads 2 and the loop runs twice.
            val size = parcel.readInt()
            // Entries are read as Venue? and then cast without a check, so a null written into the
            // list comes back as null despite the element type.
            ArrayList<Venue?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(VenuesResponse::class.java.classLoader))
                }
            } as MutableList<Venue>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy of the mutable property lets the null check smart-cast it for the loop
        // below.
        val venues = venues
        if (venues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(venues.size)
            for (venue in venues) {
                parcel.writeParcelable(venue, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VenuesResponse> {
        override fun createFromParcel(parcel: Parcel): VenuesResponse{
          return VenuesResponse(parcel)
        }
        override fun newArray(size: Int): Array<VenuesResponse?> {
          return arrayOfNulls<VenuesResponse>(size)
        }
    }
}
