/*
 * Carries one page of transaction history together with its paging meta. It writes both into a
 * Parcel so that CREATOR can read them back in the same order.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta

/**
 * A page of the user's transaction history.
 */
class TransactionsGalroTroResponse(
    @JvmField
    val transactions: List<Transaction> = emptyList(),
) : GalroTroResponse<PaginatedMeta>() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Meta is written first because createFromParcel reads it first, so the two orders must
        // stay in step.
        dest.writeParcelable(meta, flags)
        dest.writeList(transactions)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionsGalroTroResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): TransactionsGalroTroResponse {
                val loader = TransactionsGalroTroResponse::class.java.classLoader
                val meta = source.readParcelable<PaginatedMeta>(loader)
                // readArrayList returns an untyped list, hence the unchecked cast. Meta is
                // assigned after construction because the constructor takes only the transactions.
                return TransactionsGalroTroResponse(source.readArrayList(loader) as List<Transaction>).also { it.meta = meta }
            }

            override fun newArray(size: Int) = arrayOfNulls<TransactionsGalroTroResponse>(size)
        }
    }
}
