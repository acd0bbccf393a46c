/*
 * Wraps a string so logging or string interpolation shows a fixed placeholder, while parcelling
 * still carries the real value.
 */
package com.galrotro.domain.common.constraint

import android.os.Parcel
import android.os.Parcelable

data class ProtectedString(val value: String) : Parcelable {

    override fun toString(): String {
        return "[redacted]"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProtectedString> {
        override fun createFromParcel(parcel: Parcel): ProtectedString {
            // The non-null assertion holds because writeToParcel writes value, which is never
            // null.
            return ProtectedString(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProtectedString?> {
            return arrayOfNulls(size)
        }
    }
}
