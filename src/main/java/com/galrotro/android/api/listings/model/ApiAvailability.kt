/*
 * Models an availability result parsed by Gson, with an optional suggested remediation, and
 * flattens it into a Parcel. The booleans travel as ints and the remediation is preceded by a
 * presence flag, so reads and writes must keep one field order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiAvailability(
    @SerializedName("access_code_description")
    val accessCodeDescription: String,
    @SerializedName("has_remediation")
    val hasRemediation: Boolean,
    @SerializedName("available_for_sale")
    val isAvailableForSale: Boolean,
    @SerializedName("suggested_remediation")
    val remediation: ApiRemediation? = null
) : Parcelable {
    /**
     * Any nonzero int reads as true; a 0 flag gives a null remediation, otherwise the remediation
     * is read inline from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ApiRemediation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessCodeDescription)
        parcel.writeInt(if (hasRemediation) 1 else 0)
        parcel.writeInt(if (isAvailableForSale) 1 else 0)
        // A leading flag marks whether a remediation follows.
        if (remediation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The remediation's fields go straight after the flag, where the constructor expects
            // them.
            remediation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiAvailability> {
        override fun createFromParcel(parcel: Parcel): ApiAvailability {
            return ApiAvailability(parcel)
        }

        override fun newArray(size: Int): Array<ApiAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
