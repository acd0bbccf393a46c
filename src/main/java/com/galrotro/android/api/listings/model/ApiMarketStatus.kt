/*
 * Carries a market's checkout and listing flags, mapped from JSON keys and parceled as ints. The
 * writer and CREATOR must keep the same field order, since a Parcel stores no names.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiMarketStatus(
  @SerializedName("checkout_enabled")
  val isCheckoutEnabled: Boolean,
  @SerializedName("listing_enabled")
  val isListingEnabled: Boolean? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeInt(if (isCheckoutEnabled) 1 else 0)
      // A presence int comes before the nullable flag: true writes 1,1, false writes 1,0, and null
      // writes a lone 0, so null is restored on read.
      isListingEnabled?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ApiMarketStatus> {
      override fun createFromParcel(parcel: Parcel) = ApiMarketStatus(
        isCheckoutEnabled = parcel.readInt() != 0,
        isListingEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
      )

      override fun newArray(size: Int): Array<ApiMarketStatus?> {
        return arrayOfNulls(size)
      }
    }
  }
}
