package com.galrotro.api.model.referralemail

import android.os.Parcel
import android.os.Parcelable

/**
 * This data structure represents an individual send
 */
data class ReferralSendResponse(
    /**
     * The email address that the referral was sent to.
     */
    var contact: String,

    /**
     * Does this send succeed or fail.
     */
    var success: Boolean = false,

    /**
     * If present, then indicates the reason if [success] is false
     */
    var reason: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contact)
        // Boolean is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (success) 1 else 0)
        out.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralSendResponse> = object : Parcelable.Creator<ReferralSendResponse> {
            // Fields must be read in the written order, contact, success, reason, because the
            // parcel holds no field names and a swap would misassign the two strings.
            override fun createFromParcel(parcel: Parcel): ReferralSendResponse = ReferralSendResponse(
                contact = parcel.readString(),
                success = parcel.readInt() != 0,
                reason = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ReferralSendResponse?> = arrayOfNulls(size)
        }
    }
}
