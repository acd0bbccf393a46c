/*
 * Holds a Long range's bounds from the max_value and min_value JSON keys and parcels them as two
 * longs.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPillFilterRangeMetadata(
  @SerializedName("max_value")
  val maxValue: Long,
  @SerializedName("min_value")
  val minValue: Long
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      // Max goes first, and createFromParcel reads max first too; reordering either side alone
      // would swap the bounds.
      writeLong(maxValue)
      writeLong(minValue)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ApiPillFilterRangeMetadata> {
      override fun createFromParcel(parcel: Parcel) = ApiPillFilterRangeMetadata(
        maxValue = parcel.readLong(),
        minValue = parcel.readLong()
      )

      override fun newArray(size: Int): Array<ApiPillFilterRangeMetadata?> {
        return arrayOfNulls(size)
      }
    }
  }
}
