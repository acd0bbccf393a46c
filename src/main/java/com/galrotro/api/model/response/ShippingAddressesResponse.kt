/*
 * Carries an optional list of shipping addresses through a Parcel. writeToParcel writes a presence
 * flag, then the count and each address, and the Parcel constructor, called from CREATOR, reads
 * them back in the same order using ShippingAddress.CREATOR.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ShippingAddress

data class ShippingAddressesResponse(
    @SerializedName("shipping_addresses")
    var shippingAddresses: List<ShippingAddress>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then size and items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<ShippingAddress>(size).apply {
                repeat(size) { add(ShippingAddress.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val shippingAddresses = this.shippingAddresses
        if (shippingAddresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to read; three
            // addresses write 1, 3 and then three address records.
            parcel.writeInt(shippingAddresses.size)
            for (address in shippingAddresses) {
                address.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressesResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressesResponse {
            return ShippingAddressesResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddressesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
