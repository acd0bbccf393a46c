/*
 * Holds a purchase's optional email and phone and writes them into a Parcel as two strings, in the
 * order CREATOR reads them back.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class PurchaseContact(
    var email: String? = null,
    var phone: String? = null
) : Parcelable {

    /**
     * Returns a new instance with the same two values, as the data class copy() would.
     */
    fun makeCopy(): PurchaseContact {
        return PurchaseContact(
            email,
            phone
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseContact> = object : Parcelable.Creator<PurchaseContact> {
            override fun createFromParcel(source: Parcel): PurchaseContact = PurchaseContact(
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<PurchaseContact?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(phone)
    }
}
