/*
 * Wraps one optional shipping address so it can travel in a Parcel. writeToParcel writes 0 for a
 * missing address, or 1 followed by the address's own fields. The Parcel constructor, invoked by
 * CREATOR, reads that flag first to decide whether to call ShippingAddress.CREATOR.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ShippingAddress

data class ShippingAddressResponse(
    @SerializedName("shipping_address")
    var shippingAddress: ShippingAddress? = null
) : Parcelable {
    /**
     * The flag must be read before any address fields, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ShippingAddress.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val shippingAddress = this.shippingAddress
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressResponse {
            return ShippingAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
