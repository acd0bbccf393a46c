/*
 * Parcelable holder for two nullable strings, ifa and ifv. They are written and read in the same
 * order, so each value lands back in its own field.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class Client(
    val ifa: String? = null,
    val ifv: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Swapping these two writes without also swapping the reads would silently exchange the
     * values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(ifa)
        writeString(ifv)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Client> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Client(
                    ifa = readString(),
                    ifv = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Client>(size)
        }
    }
}
