/*
 * Pairs an optional value with an optional label and parcels both as nullable strings, value
 * first, so a null in either field comes back as null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

data class MetaItem(
    val value: String?,
    val label: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<MetaItem> {
        override fun createFromParcel(parcel: Parcel): MetaItem {
            // Reads back in write order, value then label.
            return MetaItem(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MetaItem?> {
            return arrayOfNulls(size)
        }
    }
}
