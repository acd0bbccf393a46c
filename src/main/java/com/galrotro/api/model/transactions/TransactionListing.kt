/*
 * Carries a marketplace listing as one history entry, always typed LISTING, and parcels it as the
 * listing and then the id, the same order its CREATOR reads them back.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.sales.MarketplaceListing

/**
 * A listing of tickets for sale.
 */
class TransactionListing(
    @JvmField
    val data: MarketplaceListing?,
) : Transaction(TransactionType.LISTING) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is not written, since this CREATOR rebuilds only LISTING entries.
        dest.writeParcelable(data, flags)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionListing> {
            override fun createFromParcel(source: Parcel) = TransactionListing(source.readParcelable(TransactionListing::class.java.classLoader)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<TransactionListing>(size)
        }
    }
}
