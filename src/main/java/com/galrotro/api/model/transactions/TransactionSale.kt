/*
 * Carries a sale as one history entry, always typed SALE, writing the sale and then the id to a
 * parcel, the order its CREATOR reads them back in.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.sales.Sale

/**
 * A sale of tickets the user listed.
 */
class TransactionSale(
    @JvmField
    val data: Sale?,
) : Transaction(TransactionType.SALE) {

    /**
     * No type is written, unlike the base class, because this CREATOR always builds a SALE entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionSale> {
            override fun createFromParcel(source: Parcel) = TransactionSale(source.readParcelable(TransactionSale::class.java.classLoader)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<TransactionSale>(size)
        }
    }
}
