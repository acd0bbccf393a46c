/*
 * Holds one market's details and moves them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, because the Parcel stores no
 * field names.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class Market(
    val logos: ApiLogos,
    val marketStatus: ApiMarketStatus,
    val displayName: String,
    val name: String,
    val id: Long,
    val characteristics: ApiMarketCharacteristics,
    val customerService: ApiCustomerServiceInfo,
    val prettySellerName: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested objects are written inline with no class header. The reader must therefore call
        // each nested type's own CREATOR at this same position.
        logos.writeToParcel(out, flags)
        marketStatus.writeToParcel(out, flags)
        out.writeString(displayName)
        out.writeString(name)
        out.writeLong(id)
        characteristics.writeToParcel(out, flags)
        customerService.writeToParcel(out, flags)
        out.writeString(prettySellerName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Market> {
            override fun createFromParcel(parcel: Parcel) = Market(
                logos = ApiLogos.CREATOR.createFromParcel(parcel),
                marketStatus = ApiMarketStatus.CREATOR.createFromParcel(parcel),
                displayName = parcel.readString()!!,
                name = parcel.readString()!!,
                id = parcel.readLong(),
                characteristics = ApiMarketCharacteristics.CREATOR.createFromParcel(parcel),
                customerService = ApiCustomerServiceInfo.CREATOR.createFromParcel(parcel),
                prettySellerName = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Market>(size)
        }
    }
}
