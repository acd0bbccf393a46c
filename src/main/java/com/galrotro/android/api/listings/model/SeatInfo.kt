/*
 * Wraps a single seat caption and moves it through a Parcel as one string.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class SeatInfo(
  val seatInfoCaption: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(seatInfoCaption)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeatInfo> = object : Parcelable.Creator<SeatInfo> {
      override fun createFromParcel(parcel: Parcel): SeatInfo {
        return SeatInfo(parcel.readString())
      }

      // Returns an all-null array of the requested size, for the Parcelable framework to fill when
      // it unpacks arrays of SeatInfo.
      override fun newArray(size: Int): Array<SeatInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
