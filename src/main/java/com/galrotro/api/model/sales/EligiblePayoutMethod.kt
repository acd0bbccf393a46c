/*
 * Describes an eligible payout method: its description, display name, image URL and optional
 * funding type. The three strings go through the Parcel first. The type follows as a 0 or 1
 * presence marker, then its enum constant name when present.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligiblePayoutMethod(
    val description: String?,
    @SerializedName(value = "display_name")
    val displayName: String?,
    @SerializedName(value = "image_url")
    val imageUrl: String?,
    val type: PayoutMethodFundingType?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // valueOf throws if the stored name matches no PayoutMethodFundingType constant. The
            // !! throws if the string is null.
            PayoutMethodFundingType.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeString(imageUrl)

        // type is a val, so the null check smart-casts it and type.name needs no safe call.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EligiblePayoutMethod> {
            override fun createFromParcel(parcel: Parcel): EligiblePayoutMethod {
                return EligiblePayoutMethod(parcel)
            }

            override fun newArray(size: Int): Array<EligiblePayoutMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
