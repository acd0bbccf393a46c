/*
 * Carries a ticket transfer as one history entry, always typed TRANSFER, and parcels the transfer
 * and then the id, the order in which its CREATOR reads them back.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.transfers.Transfer

/**
 * Tickets sent or received.
 */
class TransactionTransfer(
    @JvmField
    val data: Transfer?,
) : Transaction(TransactionType.TRANSFER) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionTransfer> {
            // The class loader lets the parcel find the Transfer class; a null transfer written
            // above is read back as null.
            override fun createFromParcel(source: Parcel) = TransactionTransfer(source.readParcelable(TransactionTransfer::class.java.classLoader)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<TransactionTransfer>(size)
        }
    }
}
