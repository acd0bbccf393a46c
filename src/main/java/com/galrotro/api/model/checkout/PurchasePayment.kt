/*
 * Payment record whose type travels in parcels as its constant name and whose payment method goes
 * as a nested Parcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * The payment of a purchase: its kind and the payment method used.
 */
data class PurchasePayment(
    var type: PurchasePaymentType?,
    var data: PaymentMethod?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type?.name)
        dest.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchasePayment> {
            // A null name stays null; otherwise valueOf maps the constant name back, for example
            // GOOGLE_PAY, not the JSON value google_pay.
            override fun createFromParcel(source: Parcel) = PurchasePayment(
                source.readString()?.let(PurchasePaymentType::valueOf),
                source.readParcelable(PurchasePayment::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<PurchasePayment>(size)
        }
    }
}
