package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * model for coupon data
 *
 * @property code coupon code string
 * @property description description of the coupon
 * @property isRemovable flag whether or not you can remove coupon
 */
data class CartCoupon(
    @JvmField val code: String,
    @JvmField val description: String,
    @SerializedName("is_removable") @JvmField val isRemovable: Boolean = false
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(code)
        writeString(description)
        // Parcel here gets the Boolean as an Int, 1 for true and 0 for false; the reader treats
        // any non-zero value as true.
        writeInt(if (isRemovable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartCoupon> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                CartCoupon(
                    code = readString()!!,
                    description = readString()!!,
                    isRemovable = readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CartCoupon>(size)
        }
    }
}
