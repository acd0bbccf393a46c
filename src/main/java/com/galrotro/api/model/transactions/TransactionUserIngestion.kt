/*
 * Carries tickets the user uploaded as one history entry, always typed USER_INGESTION, and parcels
 * the ingestion followed by the id, which its CREATOR reads back in that same order.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

/**
 * Tickets the user uploaded.
 */
class TransactionUserIngestion(
    @JvmField
    val data: TicketIngestion?,
) : Transaction(TransactionType.USER_INGESTION) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionUserIngestion> {
            // The id is set after construction, as the constructor only takes the ingestion;
            // swapping the read order would hand the id's bytes to the ingestion.
            override fun createFromParcel(source: Parcel) = TransactionUserIngestion(source.readParcelable(TransactionUserIngestion::class.java.classLoader)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<TransactionUserIngestion>(size)
        }
    }
}
