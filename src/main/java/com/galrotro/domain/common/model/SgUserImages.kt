/*
 * Wraps one nullable image string, which Gson reads from the key "default", and parcels it as a
 * single string. SgUser writes it inline with writeToParcel and reads it back through CREATOR, so
 * any field added here must be written and read in the same order.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SgUserImages(
    @JvmField
    @SerializedName("default")
    var defaultImage: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(defaultImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUserImages> = object : Parcelable.Creator<SgUserImages> {
            override fun createFromParcel(parcel: Parcel): SgUserImages {
                return SgUserImages(parcel.readString())
            }

            override fun newArray(size: Int): Array<SgUserImages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
