package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes

/**
 * One entry of the user's transaction history. The JSON "type" picks the subclass, which carries
 * the entry's data; a type the app does not know is read as a plain Transaction.
 */
@JsonAdapter(Transaction.AdapterFactory::class)
open class Transaction(
    @JvmField
    val type: TransactionType?,
) : Parcelable {

    /** The entry's id, which a link to the history can name as the one to scroll to. */
    @JvmField
    var id: String? = null

    internal class AdapterFactory : TypeAdapterFactory by (
        PolymorphicTypeAdapterFactories.create<Transaction, TransactionType>()
        .registerSubtypes { type ->
            when (type) {
                TransactionType.PURCHASE -> TransactionPurchase::class.java
                TransactionType.TRANSFER -> TransactionTransfer::class.java
                TransactionType.SALE -> TransactionSale::class.java
                TransactionType.LISTING -> TransactionListing::class.java
                TransactionType.USER_INGESTION -> TransactionUserIngestion::class.java
                TransactionType.THIRD_PARTY_FULFILLMENT -> TransactionThirdParty::class.java
            }
        }
        .registerDefaultSubtype(Transaction::class.java)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type?.name)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel) = Transaction(source.readString()?.let(TransactionType::valueOf)).also { it.id = source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
        }
    }
}
