/*
 * Pairs two min/max ranges, one counting fees and one not, from the with_fees and without_fees
 * JSON keys. Parceling nests each range's own format back to back: writeToParcel appends withFees
 * then withoutFees, and createFromParcel reads both with the range CREATOR in that same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPillFilterPriceRangeMetadata(
    @SerializedName("with_fees")
    val withFees: ApiPillFilterRangeMetadata,
    @SerializedName("without_fees")
    val withoutFees: ApiPillFilterRangeMetadata
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each nested range writes two longs, so the whole object takes four; swapping these
            // calls would swap the ranges on read.
            withFees.writeToParcel(parcel, flags)
            withoutFees.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiPillFilterPriceRangeMetadata> {
            override fun createFromParcel(parcel: Parcel) = ApiPillFilterPriceRangeMetadata(
                withFees = ApiPillFilterRangeMetadata.CREATOR.createFromParcel(parcel),
                withoutFees = ApiPillFilterRangeMetadata.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ApiPillFilterPriceRangeMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
