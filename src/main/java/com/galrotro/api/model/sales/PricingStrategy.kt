/*
 * Describes how tickets are priced: a pricing type, a per-ticket amount and a mode string, keyed
 * in JSON as price_per_ticket and price_per_ticket_mode. The request and response wrappers
 * delegate their parcel work to this class, so its field order is part of their parcel format too.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PricingStrategy(
        @JvmField
        var type: PricingType?,
        @JvmField
        @SerializedName("price_per_ticket")
        var pricePerTicket: BigDecimal?,
        @JvmField
        @SerializedName("price_per_ticket_mode")
        var pricePerTicketMode: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The type is stored by constant name, so createFromParcel can rebuild it with
            // PricingType.valueOf after checking the flag.
            out.writeString(type!!.name)
        }
        out.writeSerializable(pricePerTicket)
        // The mode stays a raw string; writeString and readString carry null without an extra
        // flag.
        out.writeString(pricePerTicketMode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PricingStrategy> {
        override fun createFromParcel(parcel: Parcel): PricingStrategy {
            return PricingStrategy(
                    if (parcel.readInt() == 0) null else PricingType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal?,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PricingStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
