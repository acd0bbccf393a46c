/*
 * Flattens a list of prompts plus a meta object into a Parcel and rebuilds them from one.
 * writeToParcel emits a presence flag, the list size, each prompt and then the meta, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class PromptsResponse(
    val data: List<Prompt>? = null,
    val meta: Meta? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then size and items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The size was written right after the flag, so an empty list writes 1 then 0 and
            // reads back as an empty list rather than null.
            ArrayList<Prompt>(size).apply {
                repeat(size) { add(Prompt.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readParcelable(PromptsResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (prompt in data) {
                prompt.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromptsResponse> {
        override fun createFromParcel(parcel: Parcel): PromptsResponse {
            return PromptsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromptsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
