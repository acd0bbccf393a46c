/*
 * Holds a performer's logo URLs at two sizes. Gson fills them from the "256x256" and "512x512"
 * keys, and they are parcelled as two plain strings.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PerformerOfficialLogo(
  @SerializedName("256x256") @JvmField var smallImageUrl: String? = null,
  @SerializedName("512x512") @JvmField var largeImageUrl: String? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PerformerOfficialLogo> =
      object : Parcelable.Creator<PerformerOfficialLogo> {
        override fun createFromParcel(parcel: Parcel): PerformerOfficialLogo {
          return PerformerOfficialLogo(parcel)
        }

        override fun newArray(size: Int): Array<PerformerOfficialLogo?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * Reads the small URL and then the large one, matching writeToParcel's order. Swapping either
   * side would swap the two URLs after a round trip.
   */
  constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(smallImageUrl)
    parcel.writeString(largeImageUrl)
  }
}
