/*
 * Holds a meta block and a list of payment methods, whose JSON field is payment_methods, and
 * carries both across Android parcels. writeToParcel writes meta as a parcelable, then a presence
 * flag, a count and each method's own fields. CREATOR reads them back in the same order, so the
 * two must stay in step.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodsResponse(
    @JvmField
    var meta: Meta?,
    @JvmField
    @SerializedName("payment_methods")
    var paymentMethods: MutableList<PaymentMethod>? = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(meta, flags)
        // A leading 0/1 marks a missing or present list
        val paymentMethods = paymentMethods
        if (paymentMethods == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentMethods.size)
            paymentMethods.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodsResponse> {

            override fun createFromParcel(parcel: Parcel): PaymentMethodsResponse = with(parcel) {
                PaymentMethodsResponse(
                    readParcelable(PaymentMethodsResponse::class.java.classLoader),
                    if (readInt() == 0) null else MutableList(readInt()) {
                        parcelableCreator<PaymentMethod>().createFromParcel(this)
                    }
                )
            }

            override fun newArray(size: Int): Array<PaymentMethodsResponse?> = arrayOfNulls(size)
        }
    }
}
