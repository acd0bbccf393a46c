package com.galrotro.api.model.referralemail

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * This data structure represents the response from the sending of referral emails.
 * For each email that we attempted to send, there is a [ReferralSendResponse] so the caller knows which sends were successful and which failed.
 */
data class ReferralEmailResponse(
    /**
     * The meta information for the request
     */
    var meta: Meta? = Meta(),

    /**
     * The list of [ReferralSendResponse] that denotes which emails were successful and which failed
     */
    var data: List<ReferralSendResponse>? = mutableListOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(meta, flags)
        // Copied to a local so the null check and the writes below see the same list even though
        // the property is a var.
        val data = data
        if (data == null) {
            // A 0 or 1 flag comes first so that a null list and an empty list stay distinct after
            // unparceling.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            data.forEach {
                // Items are written inline without a type header, so the reader must build them
                // with ReferralSendResponse.CREATOR directly.
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ReferralEmailResponse> {
            override fun createFromParcel(parcel: Parcel): ReferralEmailResponse {
                val meta = parcel.readParcelable<Meta>(ReferralEmailResponse::class.java.classLoader)
                // Any nonzero flag means the size and items follow; 0 means data was null and
                // nothing more was written.
                val hasData = parcel.readInt() != 0
                val data = if (hasData) {
                    val send = parcel.readInt()
                    // Builds exactly send items, for example 3 gives three reads of contact,
                    // success and reason in turn.
                    MutableList(send) { ReferralSendResponse.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                }
                return ReferralEmailResponse(meta, data)
            }

            override fun newArray(size: Int): Array<ReferralEmailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
