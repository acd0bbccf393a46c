/*
 * Carries a purchase as one history entry, always typed PURCHASE, and parcels it as the purchase
 * followed by the id, which its CREATOR reads back in that same order.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.checkout.Purchase

/**
 * A purchase of tickets.
 */
class TransactionPurchase(
    @JvmField
    val data: Purchase?,
) : Transaction(TransactionType.PURCHASE) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionPurchase> {
            // The class loader lets the parcel find the Purchase class; a null purchase written
            // above comes back null.
            override fun createFromParcel(source: Parcel) = TransactionPurchase(source.readParcelable(TransactionPurchase::class.java.classLoader)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<TransactionPurchase>(size)
        }
    }
}
