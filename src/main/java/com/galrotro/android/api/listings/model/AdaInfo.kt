/*
 * Holds a list of subtype strings and optional detail text, and flattens both into an Android
 * Parcel and rebuilds them from one.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class AdaInfo(
    val adaSubTypes: List<String>,
    val adaDetails: String?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null list read back makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(adaSubTypes)
        parcel.writeString(adaDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdaInfo> {
        override fun createFromParcel(parcel: Parcel): AdaInfo {
            return AdaInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
