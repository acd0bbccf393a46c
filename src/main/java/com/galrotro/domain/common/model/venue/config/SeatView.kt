/*
 * Wraps one int, ignored. It is written to a Parcel as a single int and read back unchanged.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable

/**
 * When present inside MapConfig, it occupies exactly one int after its presence flag.
 */
data class SeatView(var ignored: Int = 0) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ignored)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatView> = object : Parcelable.Creator<SeatView> {
            override fun createFromParcel(p: Parcel) = SeatView(
                p.readInt()
            )
            override fun newArray(size: Int): Array<SeatView?> = arrayOfNulls(size)
        }
    }
}
