/*
 * Wraps an email string as a Parcelable value and turns it into a mailto Uri; the string is the
 * only field that goes into and out of a Parcel.
 */
package com.galrotro.api.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EmailAddress(
        val rawValue: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        // This is the only slot in the parcel, and createFromParcel reads it back with readString.
        parcel.writeString(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailAddress> {
            override fun createFromParcel(parcel: Parcel): EmailAddress =
                    EmailAddress(parcel.readString())

            override fun newArray(size: Int): Array<EmailAddress?> =
                    arrayOfNulls<EmailAddress?>(size)
        }
    }
}

/**
 * No escaping is applied, so the raw text becomes the part after "mailto:" unchanged.
 */
fun EmailAddress.toMailtoUri(): Uri = Uri.parse("mailto:$rawValue")
