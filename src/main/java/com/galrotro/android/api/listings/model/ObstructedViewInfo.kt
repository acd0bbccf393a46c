/*
 * Wraps an optional caption and carries it through an Android Parcel as one string.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class ObstructedViewInfo(
    val caption: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caption)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObstructedViewInfo> {
            override fun createFromParcel(parcel: Parcel) = ObstructedViewInfo(
                caption = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ObstructedViewInfo>(size)
        }
    }
}
