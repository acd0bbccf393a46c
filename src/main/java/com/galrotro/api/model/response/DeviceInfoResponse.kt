/*
 * Wraps a single integer and parcels it as one int, which createFromParcel reads back into a new
 * instance.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfoResponse(
    var ignored: Int = 0
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // This int is the whole parcel, so writing and reading need no presence flag or ordering
        // beyond it.
        writeInt(ignored)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeviceInfoResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeviceInfoResponse(
                ignored = readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
