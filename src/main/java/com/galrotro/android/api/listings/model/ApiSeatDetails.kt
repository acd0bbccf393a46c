/*
 * Holds seat detail data mapped from JSON and parcelled as three strings followed by two longs,
 * read back in the same order they are written.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiSeatDetails(
  @SerializedName("display_note")
  val displayNote: String,
  @SerializedName("key")
  val key: String,
  @SerializedName("label")
  val label: String,
  @SerializedName("priority")
  val priority: Long,
  @SerializedName("seat_detail_id")
  val seatDetailId: Long
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(displayNote)
    out.writeString(key)
    out.writeString(label)
    // `priority` and `seatDetailId` are both longs. Swapping their order on only one side would
    // exchange their values with no error.
    out.writeLong(priority)
    out.writeLong(seatDetailId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiSeatDetails> = object : Parcelable.Creator<ApiSeatDetails> {
      override fun createFromParcel(parcel: Parcel): ApiSeatDetails {
        // The constructor arguments are read in exactly the order `writeToParcel` writes them.
        return ApiSeatDetails(
          displayNote = parcel.readString()!!,
          key = parcel.readString()!!,
          label = parcel.readString()!!,
          priority = parcel.readLong(),
          seatDetailId = parcel.readLong()
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<ApiSeatDetails>(size)
    }
  }
}
