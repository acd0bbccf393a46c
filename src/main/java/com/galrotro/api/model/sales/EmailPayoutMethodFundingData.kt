/*
 * Holds the nullable email address of an email payout method and moves it through a Parcel as one
 * string.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

data class EmailPayoutMethodFundingData(
    var email: String?
) : Parcelable {
    /**
     * writeString and readString both accept null, so an absent email survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailPayoutMethodFundingData> {
            override fun createFromParcel(parcel: Parcel): EmailPayoutMethodFundingData {
                return EmailPayoutMethodFundingData(parcel)
            }

            override fun newArray(size: Int): Array<EmailPayoutMethodFundingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
