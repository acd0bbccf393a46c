/*
 * Request-side market fields: Gson writes cartId under the JSON name cart_id, and a parcel holds
 * it as one string.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields a market needs with a purchase request, e.g. the cart it was made from.
 */
data class PurchaseRequestMarketSpecificFields(
    @SerializedName("cart_id")
    var cartId: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only parcel value, and a null cart id is written and read back as null. A
        // new field must be added both here and in createFromParcel, in the same position.
        dest.writeString(cartId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseRequestMarketSpecificFields> {
            override fun createFromParcel(source: Parcel) = PurchaseRequestMarketSpecificFields(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<PurchaseRequestMarketSpecificFields>(size)
        }
    }
}
