/*
 * Holds two market flags, whether listings and checkout are on, mapped by Gson from snake_case
 * JSON keys and made Parcelable. Both booleans are written as ints and read back in the same
 * order.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarketStatus(
    @SerializedName("listings_enabled") var listingsEnabled: Boolean,
    @SerializedName("checkout_enabled") var checkoutEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (listingsEnabled) 1 else 0)
        parcel.writeInt(if (checkoutEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketStatus> {
            override fun createFromParcel(parcel: Parcel): MarketStatus {
                return MarketStatus(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MarketStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
