/*
 * Carries a list of Performer across a Parcel. The list is written as a size followed by each
 * performer, and CREATOR rebuilds it by reading the size and then that many performers.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer

data class BarcodePerformersResponse(
    val performers: List<Performer>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The size must come first, because createFromParcel reads it before any item. For
            // example, three performers are written as 3 followed by three parcelables.
            writeInt(performers.size)
            performers.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodePerformersResponse> =
            object : Parcelable.Creator<BarcodePerformersResponse> {
                override fun createFromParcel(source: Parcel): BarcodePerformersResponse =
                    with(source) {
                        val performerCount = readInt()
                        // Presized to the stored count. A count of 0 skips the loop and gives an
                        // empty list.
                        var performerList = ArrayList<Performer?>(performerCount)
                        (0 until performerCount).forEach {
                            // Each performer is rebuilt through its recorded class using this
                            // class's loader.
                            performerList.add(readParcelable(BarcodePerformersResponse::class.java.classLoader))
                        }
                        // The unchecked cast assumes no null items, which holds because the
                        // writer's list type is non-null.
                        @Suppress("UNCHECKED_CAST")
                        BarcodePerformersResponse(performers = performerList as List<Performer>)
                    }
                override fun newArray(size: Int): Array<BarcodePerformersResponse?> = arrayOfNulls(size)
            }
    }
}
