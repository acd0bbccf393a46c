/*
 * Pairs a recommendation status with a suggested price and flattens both into a Parcel; the enum
 * travels as its constant name behind a 0/1 flag, the BigDecimal as a serialized object.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PriceRecommendation(
    @JvmField
    var status: PriceRecommendationStatus?,
    @JvmField
    var price: BigDecimal?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status!!.name)
        }
        out.writeSerializable(price)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PriceRecommendation> {
        override fun createFromParcel(parcel: Parcel): PriceRecommendation {
            // valueOf throws IllegalArgumentException if the parceled name matches no
            // PriceRecommendationStatus constant; a null price comes back as null through the
            // nullable cast.
            return PriceRecommendation(
                    if (parcel.readInt() == 0) null else PriceRecommendationStatus.valueOf(parcel.readString()!!
                ), parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<PriceRecommendation?> {
            return arrayOfNulls(size)
        }
    }
}
