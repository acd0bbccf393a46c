package com.galrotro.api.model.referralemail

import android.os.Parcel
import android.os.Parcelable

/**
 * The request body that gets sent to the send referral API.
 */
data class ReferralEmailRequestBody(
    /**
     * A list of email addresses to send the referral email to
     */
    var emails: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as a marker that createStringArrayList reads back as null, so the
        // order and count of strings survive the round trip.
        out.writeStringList(emails)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralEmailRequestBody> = object : Parcelable.Creator<ReferralEmailRequestBody> {
            // Reads exactly the single string list written by writeToParcel; any new field must be
            // appended in the same order on both sides.
            override fun createFromParcel(parcel: Parcel): ReferralEmailRequestBody = ReferralEmailRequestBody(
                emails = parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<ReferralEmailRequestBody?> = arrayOfNulls(size)
        }
    }
}
