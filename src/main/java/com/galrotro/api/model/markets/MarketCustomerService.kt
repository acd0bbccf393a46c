/*
 * Holds a market's customer-service contact details as five nullable strings and passes them
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back by position, so the two must stay in step.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketCustomerService(
    var checkout_explanation: String?,
    var phone: String?,
    var link: String?,
    var email: String?,
    var tos_link: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MarketCustomerService> {
                // Strings are read by position, so this order must match writeToParcel or values
                // land in the wrong fields.
                override fun createFromParcel(parcel: Parcel) =
                    MarketCustomerService(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<MarketCustomerService>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(checkout_explanation)
        parcel.writeString(phone)
        parcel.writeString(link)
        parcel.writeString(email)
        parcel.writeString(tos_link)
    }
}
