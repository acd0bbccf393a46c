/*
 * Carries four logo variants for a market as nullable strings and makes them Parcelable; CREATOR
 * rebuilds an instance by reading the strings back in the order writeToParcel wrote them.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketLogos(
    var web: String?,
    var android: String?,
    var retina: String?,
    var retina_sm: String?
) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MarketLogos> {
            override fun createFromParcel(parcel: Parcel) = MarketLogos(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MarketLogos>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here defines the parcel layout that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(web)
        parcel.writeString(android)
        parcel.writeString(retina)
        parcel.writeString(retina_sm)
    }
}
