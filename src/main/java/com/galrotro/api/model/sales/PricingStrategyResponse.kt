/*
 * Response to a pricing strategy call: a meta block plus the pricing_strategy object Gson reads
 * from JSON, both parceled in a fixed order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PricingStrategyResponse(
        @JvmField
        var meta: Meta?,
        @JvmField
        @SerializedName("pricing_strategy")
        var pricingStrategy: PricingStrategy?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(meta, flags)
        // Meta relies on writeParcelable to encode null, while the strategy gets an explicit 0/1
        // flag because its own writeToParcel cannot be called on null.
        if (pricingStrategy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pricingStrategy!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PricingStrategyResponse> {
        override fun createFromParcel(parcel: Parcel): PricingStrategyResponse {
            // Arguments are evaluated left to right, so meta is read before the flag, matching the
            // write order.
            return PricingStrategyResponse(
                    parcel.readParcelable<Meta>(PricingStrategyResponse::class.java.classLoader),
                    if (parcel.readInt() == 0) null else PricingStrategy.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PricingStrategyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
