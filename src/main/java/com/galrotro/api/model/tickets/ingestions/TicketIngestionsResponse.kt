/*
 * Holds an optional Meta and an optional, mutable list of TicketIngestion items, and passes both
 * through a Parcel. writeToParcel and CREATOR share one layout: meta, a presence flag, then the
 * list's size and items, and both must keep that order.
 */
package com.galrotro.api.model.tickets.ingestions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

data class TicketIngestionsResponse(
    var meta: Meta? = null,
    var ingestions: MutableList<TicketIngestion>? = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Meta may be null, and writeParcelable and readParcelable carry a null through, so it
            // needs no flag of its own.
            writeParcelable(meta, flags)
            val list = ingestions
            // A leading 0 marks a null list, 1 a present one followed by its size and items
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketIngestionsResponse> =
            object : Parcelable.Creator<TicketIngestionsResponse> {
                override fun createFromParcel(source: Parcel): TicketIngestionsResponse =
                    TicketIngestionsResponse(meta = source.readParcelable(TicketIngestionsResponse::class.java.classLoader),
                        ingestions = if (source.readInt() == 0) {
                            null
                        } else {
                            val count = source.readInt()
                            // Example: a two-item list was written as 1, 2 and then two
                            // parcelables, so count is 2 and the loop reads two items. An empty
                            // list was written as 1, 0 and comes back as an empty list, not null.
                            val list = ArrayList<TicketIngestion?>(count)
                            for (i in 0 until count) {
                                list.add(source.readParcelable(TicketIngestionsResponse::class.java.classLoader))
                            }
                            // The cast depends on the writer never storing a null item, which the
                            // non-null element type on the writing side enforces.
                            @Suppress("UNCHECKED_CAST")
                            list as MutableList<TicketIngestion>
                        }
                    )

                override fun newArray(size: Int): Array<TicketIngestionsResponse?> = arrayOfNulls(size)
            }
    }
}
