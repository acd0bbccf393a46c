/*
 * Holds an optional market id and name and parcels them as two strings, id first, which
 * createFromParcel reads back in the same order.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class ThirdPartyMarket(
        @JvmField var id: String?,
        @JvmField var name: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing id or name needs no flag and reads back as null.
        dest.writeString(this.id)
        dest.writeString(this.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThirdPartyMarket> = object : Parcelable.Creator<ThirdPartyMarket> {
            override fun createFromParcel(source: Parcel): ThirdPartyMarket = ThirdPartyMarket(
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<ThirdPartyMarket?> = arrayOfNulls(size)
        }
    }
}
