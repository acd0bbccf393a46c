/*
 * Holds one nullable phone number, which Gson maps to the mobile_phone key and which is parcelled
 * as a single string.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhonePayoutMethodFundingData(
    @JvmField
    @SerializedName("mobile_phone")
    var phone: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, and readString returns it as null, so a missing number
        // survives the round trip.
        dest.writeString(phone)
    }


    companion object CREATOR : Parcelable.Creator<PhonePayoutMethodFundingData> {
        override fun createFromParcel(parcel: Parcel): PhonePayoutMethodFundingData {
            return with(parcel) {
                PhonePayoutMethodFundingData(
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<PhonePayoutMethodFundingData?> {
            return arrayOfNulls(size)
        }
    }
}
