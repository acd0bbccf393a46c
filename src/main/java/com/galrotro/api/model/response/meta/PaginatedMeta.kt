/*
 * Extends Meta with paging numbers (per_page, total and page) and carries them through a Parcel as
 * three ints in that fixed order.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PaginatedMeta(
    @JvmField
    @SerializedName("per_page")
    val perPage: Int,
    @JvmField
    val total: Int,
    val page: Int
) : Meta(), Parcelable {
    /**
     * The three values are all ints, so a read order that differs from writeToParcel would mix
     * them up silently instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(perPage)
        parcel.writeInt(total)
        parcel.writeInt(page)
    }

    /**
     * The named companion object is what Android looks up as CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PaginatedMeta> {
        override fun createFromParcel(parcel: Parcel): PaginatedMeta {
            return PaginatedMeta(parcel)
        }

        override fun newArray(size: Int): Array<PaginatedMeta?> {
            return arrayOfNulls(size)
        }
    }
}
