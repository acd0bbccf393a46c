/*
 * Carries the non-null deleted flag of the response and parcels it as a single int that CREATOR
 * turns back into a Boolean.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class DisableTwoFAResponse(
    @JvmField
    var deleted: Boolean
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // True is stored as 1 and false as 0, and on reading any nonzero int counts as true.
        writeInt(if (deleted) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DisableTwoFAResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DisableTwoFAResponse(
                deleted = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DisableTwoFAResponse?> {
            return arrayOfNulls(size)
        }
    }
}
