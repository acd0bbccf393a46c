/*
 * Describes a link with display name, provider, logo and retina logo strings and a URL, mapped
 * from JSON keys and parceled as five strings. writeToParcel and createFromParcel share one field
 * order, which is what lets the strings line up on read.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPrimaryLink(
  @SerializedName("display_name")
  val displayName: String,
  @SerializedName("logo")
  val logo: String,
  @SerializedName("provider")
  val provider: String,
  @SerializedName("retina_logo")
  val retinaLogo: String,
  @SerializedName("url")
  val url: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(displayName)
      writeString(logo)
      writeString(provider)
      writeString(retinaLogo)
      writeString(url)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ApiPrimaryLink> {
      // Every string is forced non-null with !!, to match the non-null constructor parameters;
      // reading a null throws.
      override fun createFromParcel(parcel: Parcel) = ApiPrimaryLink(
        displayName = parcel.readString()!!,
        logo = parcel.readString()!!,
        provider = parcel.readString()!!,
        retinaLogo = parcel.readString()!!,
        url = parcel.readString()!!
      )

      override fun newArray(size: Int): Array<ApiPrimaryLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
