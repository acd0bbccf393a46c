/*
 * Holds a seat note and a Long priority and moves them through a Parcel. writeToParcel stores the
 * note and then the priority, and createFromParcel must read them back in that same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class SeatDetail(
  val displayNote: String,
  val priority: Long
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(displayNote)
    parcel.writeLong(priority)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeatDetail> = object : Parcelable.Creator<SeatDetail> {
      override fun createFromParcel(parcel: Parcel): SeatDetail {
        return SeatDetail(
            parcel.readString(),
            parcel.readLong()
        )
      }

      override fun newArray(size: Int): Array<SeatDetail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
