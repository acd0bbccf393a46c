/*
 * Request body holding one pricing strategy under the pricing_strategy key, as
 * PricingStrategyRequestBuilder.build produces it. Parceling writes a 0/1 presence flag and then
 * lets PricingStrategy write its own fields; reading mirrors that order, so a change on one side
 * must be made on the other.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PricingStrategyRequest(
    @JvmField
    @SerializedName("pricing_strategy")
    var pricingStrategy: PricingStrategy?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (pricingStrategy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pricingStrategy!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PricingStrategyRequest> {
        override fun createFromParcel(parcel: Parcel): PricingStrategyRequest {
            // A flag of 0 yields a request with a null strategy without touching further parcel
            // data.
            return PricingStrategyRequest(
                    if (parcel.readInt() == 0) null else PricingStrategy.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PricingStrategyRequest?> {
            return arrayOfNulls(size)
        }
    }
}
