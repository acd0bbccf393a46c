/*
 * Carries a payout method's status message, status value and optional display name, and flattens
 * them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the
 * three fields in the same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListingPayoutMethodStatus(

        /** Status message  */
        @SerializedName("message")
        var statusMessage: String,

        @SerializedName("status")
        var status: ListingPayoutMethodStatusStatus,

        @SerializedName("display_name")
        var displayName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(statusMessage)
        // The enum is stored by its constant name and rebuilt with valueOf, so a name missing from
        // the enum makes reading throw.
        parcel.writeString(status.name)
        parcel.writeString(displayName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListingPayoutMethodStatus> = object : Parcelable.Creator<ListingPayoutMethodStatus> {
            override fun createFromParcel(`in`: Parcel): ListingPayoutMethodStatus {
                // Reads the message, the status and the display name in write order; a null
                // message or status string fails the !! check.
                return ListingPayoutMethodStatus(
                        `in`.readString()!!,
                        ListingPayoutMethodStatusStatus.valueOf(`in`.readString()!!),
                        `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<ListingPayoutMethodStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
