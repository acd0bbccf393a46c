/*
 * Wraps a list of performers for passing through an Android Parcel and keeps a null list distinct
 * from an empty one. The writer emits a presence flag, then the count, then each performer through
 * writeParcelable. The CREATOR reads them back in that same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.performer.Performer

data class PerformersResponse(
    var performers: List<Performer>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = performers?.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
            // Each Performer goes in together with its class name, which matches the
            // readParcelable call on the read side.
            performers?.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PerformersResponse> {
        override fun createFromParcel(parcel: Parcel): PerformersResponse = PerformersResponse(
            // A zero flag marks a null list; otherwise the size follows
            parcel.readInt().let {
                if (it != 0) {
                    val size = parcel.readInt()
                    ArrayList<Performer>(size).apply {
                        // For example, a two-element list is stored as 1, 2 and then two
                        // parcelables, and is rebuilt into an ArrayList with capacity 2.
                        for (i in 0 until size) add(parcel.readParcelable(PerformersResponse::class.java.classLoader))
                    }
                } else {
                    null
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<PerformersResponse>(size)
    }
}
