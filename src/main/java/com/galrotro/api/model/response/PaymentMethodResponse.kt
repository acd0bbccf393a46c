/*
 * Wraps one optional payment method, whose JSON field is payment_method, and carries it across
 * Android parcels. writeToParcel writes a flag and, only when the method is present, the method's
 * own fields. CREATOR checks that flag before it calls the parcelize creator for PaymentMethod.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.PaymentMethod
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodResponse(
    @JvmField
    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading 0/1 marks a missing or present payment method
        val paymentMethod = paymentMethod
        if (paymentMethod == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentMethod.writeToParcel(this, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodResponse> {

            override fun createFromParcel(parcel: Parcel): PaymentMethodResponse =
                PaymentMethodResponse(
                    if (parcel.readInt() == 0) null else parcelableCreator<PaymentMethod>().createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<PaymentMethodResponse?> = arrayOfNulls(size)
        }
    }
}
