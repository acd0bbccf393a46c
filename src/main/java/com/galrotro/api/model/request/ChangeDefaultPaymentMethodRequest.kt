/*
 * Request body holding a payment-method token and a default flag, which Gson names "default" and
 * "token". It is also Parcelable, so the write and read order must match: the flag as an int, then
 * the token string.
 */
package com.galrotro.api.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeDefaultPaymentMethodRequest (
    @SerializedName("default")
    internal var isDefault: Boolean = true,
    @SerializedName("token")
    var paymentMethodToken: String ?= null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isDefault) 1 else 0)
        writeString(paymentMethodToken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChangeDefaultPaymentMethodRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeDefaultPaymentMethodRequest {
            // Any nonzero int reads back as true, and a token written as null reads back as null.
            return ChangeDefaultPaymentMethodRequest(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<ChangeDefaultPaymentMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
