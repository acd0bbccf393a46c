package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes

/**
 * Where the money of a payout method goes. The JSON "type" picks the kind; account credit is a
 * [SroAccountCreditPayoutMethodFunding], the other kinds hold just their type.
 */
@JsonAdapter(PayoutMethodFunding.AdapterFactory::class)
open class PayoutMethodFunding(
    @SerializedName("type")
    private val rawType: PayoutMethodFundingType? = null,
) : Parcelable {

    /**
     * An SroAccountCreditPayoutMethodFunding always reports SRO_ACCOUNT_CREDIT, whatever rawType
     * holds. Any other instance reports rawType, which is null when the JSON type was missing or
     * unknown.
     */
    val type: PayoutMethodFundingType?
        get() = if (this is SroAccountCreditPayoutMethodFunding) PayoutMethodFundingType.SRO_ACCOUNT_CREDIT else rawType

    /**
     * The when is exhaustive over PayoutMethodFundingType. A new constant won't compile until it
     * is mapped here.
     */
    internal class AdapterFactory : TypeAdapterFactory by (PolymorphicTypeAdapterFactories.create<PayoutMethodFunding, PayoutMethodFundingType>()
        .registerSubtypes { type ->
            when (type) {
                PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> SroAccountCreditPayoutMethodFunding::class.java
                PayoutMethodFundingType.BANK -> Bank::class.java
                PayoutMethodFundingType.EMAIL -> Email::class.java
                PayoutMethodFundingType.PHONE -> Phone::class.java
                PayoutMethodFundingType.VENMO -> Venmo::class.java
            }
        }
        .registerDefaultSubtype(PayoutMethodFunding::class.java))

    // The factory reads a known type only through a class of its own (the default is for a missing or unknown type):
    // these carry nothing but their type, and parcel as a plain PayoutMethodFunding
    private class Bank : PayoutMethodFunding(PayoutMethodFundingType.BANK)
    private class Email : PayoutMethodFunding(PayoutMethodFundingType.EMAIL)
    private class Phone : PayoutMethodFunding(PayoutMethodFundingType.PHONE)
    private class Venmo : PayoutMethodFunding(PayoutMethodFundingType.VENMO)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the type name goes into the parcel. Null writes and reads back as null. valueOf
        // throws on a name that is no longer in the enum.
        dest.writeString(rawType?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayoutMethodFunding> {
            override fun createFromParcel(source: Parcel) =
                PayoutMethodFunding(source.readString()?.let(PayoutMethodFundingType::valueOf))

            override fun newArray(size: Int) = arrayOfNulls<PayoutMethodFunding>(size)
        }
    }
}
