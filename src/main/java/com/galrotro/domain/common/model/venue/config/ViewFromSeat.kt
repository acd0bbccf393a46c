/*
 * Carries one int, ignored, and is stored under the JSON key "vfs" of MapConfig. It is parcelled
 * as a single int that createFromParcel reads back unchanged.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Its layout matches SeatView, but each type has its own CREATOR.
 */
data class ViewFromSeat(var ignored: Int = 0) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ignored)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewFromSeat> = object : Parcelable.Creator<ViewFromSeat> {
            override fun createFromParcel(p: Parcel) = ViewFromSeat(
                p.readInt()
            )
            override fun newArray(size: Int): Array<ViewFromSeat?> = arrayOfNulls(size)
        }
    }
}
