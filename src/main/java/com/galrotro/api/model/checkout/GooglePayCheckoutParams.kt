/*
 * Carries a single required spreedlyToken string through a parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class GooglePayCheckoutParams(
    val spreedlyToken: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(spreedlyToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GooglePayCheckoutParams> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                GooglePayCheckoutParams(
                    spreedlyToken = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GooglePayCheckoutParams>(size)
        }
    }
}
