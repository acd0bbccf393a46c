/*
 * Carries a pair of nullable strings, type and details, across Android parcels. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class AndroidPayInstrumentInfo(
    @JvmField var type: String? = null,
    @JvmField var details: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes type before details, and createFromParcel reads them back in that order. A null
     * string survives the round trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(details)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AndroidPayInstrumentInfo> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AndroidPayInstrumentInfo(
                    type = readString(),
                    details = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AndroidPayInstrumentInfo>(size)
        }
    }
}
