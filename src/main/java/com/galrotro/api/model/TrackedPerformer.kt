/*
 * Pairs an optional Performer with a tracking flag read from the JSON key "tracked", and writes
 * both to a Parcel, the performer first. It also supplies a comparator for sorting by performer
 * name. Both constructor parameters have defaults, so an instance can be built with no arguments.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.util.compareToSortNullLast
import com.galrotro.domain.common.model.performer.Performer
import java.util.Comparator
import java.util.Locale

data class TrackedPerformer(
        var performer: com.galrotro.domain.common.model.performer.Performer? = null,
        @SerializedName("tracked")
        var isTracking: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        parcel.writeParcelable(performer, flags)
        // The flag is written as 1 or 0 after the performer, and CREATOR reads both back in the
        // same order.
        parcel.writeInt((if (isTracking) 1 else 0))
    }


    /**
     * The copy is shallow and shares the same Performer reference.
     */
    fun makeCopy(): TrackedPerformer = copy()

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackedPerformer> {
            override fun createFromParcel(parcel: Parcel): TrackedPerformer = TrackedPerformer(parcel.readParcelable(TrackedPerformer::class.java.classLoader), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<TrackedPerformer?> = arrayOfNulls<TrackedPerformer?>(size)
        }

        // Both names are lowercased with Locale.US, so letter case does not affect the order;
        // "abba" and "ABBA" compare equal. A missing performer or name is passed as null to
        // compareToSortNullLast.
        @JvmField
        val COMPARATOR_NAME = Comparator<TrackedPerformer> { lsh, rsh ->
            compareToSortNullLast(
                    lsh.performer?.name?.lowercase(Locale.US),
                    rsh.performer?.name?.lowercase(Locale.US)
            )
        }
    }
}
