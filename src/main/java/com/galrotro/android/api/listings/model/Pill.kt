/*
 * Holds a labelled pill with its id, optional icon and PillData payload. It is written to and read
 * from a Parcel in the same field order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class Pill(
    val id: Long,
    val label: String,
    val icon: String?,
    val data: PillData,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(label)
        out.writeString(icon)
        // writeParcelable also records the concrete class name of data. That is why the reader
        // must supply a class loader.
        out.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pill> {
            override fun createFromParcel(parcel: Parcel) = Pill(
                id = parcel.readLong(),
                label = parcel.readString()!!,
                icon = parcel.readString(),
                data = parcel.readParcelable(Pill::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Pill>(size)
        }
    }
}
