package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories

/**
 * Where the money of a payout method goes. The JSON "type" picks the kind; account credit is a
 * [SroAccountCreditPayoutMethodFunding].
 */
@JsonAdapter(PayoutMethodFunding.AdapterFactory::class)
open class PayoutMethodFunding(
    @SerializedName("type")
    private val rawType: PayoutMethodFundingType? = null,
) : Parcelable {

    val type: PayoutMethodFundingType?
        get() = if (this is SroAccountCreditPayoutMethodFunding) PayoutMethodFundingType.SRO_ACCOUNT_CREDIT else rawType

    internal class AdapterFactory : TypeAdapterFactory by PolymorphicTypeAdapterFactories.create<PayoutMethodFunding, PayoutMethodFundingType>()
        .registerSubtype(SroAccountCreditPayoutMethodFunding::class.java, PayoutMethodFundingType.SRO_ACCOUNT_CREDIT)
        .registerDefaultSubtype(PayoutMethodFunding::class.java)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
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
