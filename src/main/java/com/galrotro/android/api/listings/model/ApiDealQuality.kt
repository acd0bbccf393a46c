/*
 * Holds a listing's deal-quality figures, which Gson reads from short JSON keys and Android passes
 * between components through a Parcel. writeToParcel and CREATOR must handle the five fields in
 * the same order, because a Parcel stores values by position, not by name.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ApiDealQuality(
    @SerializedName("b")
    val bucket: Long,
    @SerializedName("dq")
    val dealQuality: BigDecimal? = null,
    @SerializedName("ddq")
    val displayDealQuality: String,
    @SerializedName("estimatedValue")
    val estimatedValue: BigDecimal? = null,
    @SerializedName("ev")
    val expectedValue: BigDecimal? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(bucket)
        // The optional BigDecimal fields are written as Serializable, so a null value comes back
        // as null.
        parcel.writeSerializable(dealQuality)
        parcel.writeString(displayDealQuality)
        parcel.writeSerializable(estimatedValue)
        parcel.writeSerializable(expectedValue)
    }

    companion object CREATOR : Parcelable.Creator<ApiDealQuality> {
        override fun createFromParcel(parcel: Parcel): ApiDealQuality =
            ApiDealQuality(
                bucket = parcel.readLong(),
                dealQuality = parcel.readSerializable() as BigDecimal?,
                displayDealQuality = parcel.readString()!!,
                estimatedValue = parcel.readSerializable() as BigDecimal?,
                expectedValue = parcel.readSerializable() as BigDecimal?,
            )

        override fun newArray(size: Int): Array<ApiDealQuality?> = arrayOfNulls(size)
    }
}
