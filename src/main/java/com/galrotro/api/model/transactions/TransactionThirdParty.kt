/*
 * Carries an order that another market fulfilled as one history entry, always typed
 * THIRD_PARTY_FULFILLMENT, and parcels the fulfillment and then the id, the order its CREATOR
 * reads them back.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.tickets.ThirdPartyFulfillment

/**
 * An order fulfilled by another market.
 */
class TransactionThirdParty(
    @JvmField
    val data: ThirdPartyFulfillment?,
) : Transaction(TransactionType.THIRD_PARTY_FULFILLMENT) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionThirdParty> {
            // Reading must match the write order above: the fulfillment first, then the id set on
            // the new entry; a null fulfillment comes back null.
            override fun createFromParcel(source: Parcel) = TransactionThirdParty(source.readParcelable(TransactionThirdParty::class.java.classLoader)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<TransactionThirdParty>(size)
        }
    }
}
