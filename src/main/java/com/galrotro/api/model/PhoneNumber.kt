/*
 * Wraps a phone number string as a Parcelable value and converts it into a tel Uri.
 */
package com.galrotro.api.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
        val rawValue: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        // This is the only field in the parcel, and CREATOR reads it back with readString.
        parcel.writeString(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber = PhoneNumber(parcel.readString())

            override fun newArray(size: Int): Array<PhoneNumber?> = arrayOfNulls<PhoneNumber?>(size)
        }
    }
}

/**
 * Only digit characters and '+' are kept, so "+1 (555) 010-0199" becomes "tel:+15550100199".
 */
fun PhoneNumber.toTelUri(): Uri = Uri.parse("tel:${rawValue.filter { it.isDigit() or (it == '+') }}")
