/*
 * Holds the last four digits of a bank account, taken from the JSON key account_number_last_four.
 * That single nullable string is carried through a Parcel.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankPayoutMethodFundingData(@SerializedName("account_number_last_four") var accountLastFour: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountLastFour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankPayoutMethodFundingData> {
            override fun createFromParcel(parcel: Parcel): BankPayoutMethodFundingData {
                return BankPayoutMethodFundingData(parcel)
            }

            override fun newArray(size: Int): Array<BankPayoutMethodFundingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
