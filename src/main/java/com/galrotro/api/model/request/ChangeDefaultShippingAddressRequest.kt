/*
 * Request body that marks a shipping address as default, which Gson names "default" and "id". It
 * is Parcelable with both fields nullable, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.galrotro.api.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeDefaultShippingAddressRequest (
    @SerializedName("default")
    var isDefault: Boolean? = false,
    @SerializedName("id")
    var shippingAddressId: Long ?= null
) : Parcelable {

    // Each nullable value is written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying to a local lets the mutable property smart-cast to a non-null Boolean.
        val isDefault = this.isDefault
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        val shippingAddressId = this.shippingAddressId
        if (shippingAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shippingAddressId)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChangeDefaultShippingAddressRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeDefaultShippingAddressRequest {
            // Kotlin evaluates arguments left to right, which follows the write order. For
            // example, the ints 1, 0 and 1, then the long 42, give isDefault false and
            // shippingAddressId 42.
            return ChangeDefaultShippingAddressRequest(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<ChangeDefaultShippingAddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
