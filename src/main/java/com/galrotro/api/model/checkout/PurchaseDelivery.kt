/*
 * Delivery option that Gson reads using display_name for displayName. It is parceled by hand as
 * type, display name and price, in that order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A way the tickets of a purchase are delivered, e.g. electronic or by mail, and what it costs.
 */
data class PurchaseDelivery(
    var type: String?,
    @SerializedName("display_name")
    var displayName: String?,
    var price: BigDecimal?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(displayName)
        // BigDecimal goes as a Serializable, which keeps its scale, so 12.50 comes back as 12.50
        // rather than 12.5. A null price stays null.
        dest.writeSerializable(price)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseDelivery> {
            override fun createFromParcel(source: Parcel) =
                PurchaseDelivery(source.readString(), source.readString(), source.readSerializable() as BigDecimal?)

            override fun newArray(size: Int) = arrayOfNulls<PurchaseDelivery>(size)
        }
    }
}
