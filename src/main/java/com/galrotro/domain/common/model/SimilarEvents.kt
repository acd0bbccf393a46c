/*
 * Holds a count and a nullable lowest price, both filled by Gson and moved through a Parcel as an
 * int and then a serializable BigDecimal. Both are read back by position in that order.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SimilarEvents(
    @JvmField
    var count: Int,
    @JvmField
    @SerializedName("lowest_price")
    var lowestPrice: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        // A null price is written as a serializable null, and readSerializable returns null, which
        // the cast to BigDecimal? in CREATOR accepts.
        out.writeSerializable(lowestPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarEvents> = object : Parcelable.Creator<SimilarEvents> {
            override fun createFromParcel(parcel: Parcel): SimilarEvents {
                return SimilarEvents(parcel.readInt(), parcel.readSerializable() as BigDecimal?)
            }

            override fun newArray(size: Int): Array<SimilarEvents?> {
                return arrayOfNulls(size)
            }
        }
    }
}
