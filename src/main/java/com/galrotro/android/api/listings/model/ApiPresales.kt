/*
 * Holds presale display data from JSON: title, body, icon and image URLs, and starts_at and
 * expires_at values kept as raw strings. It parcels them as six strings in a fixed order, and
 * createFromParcel reads them back in that same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiPresales(
  @SerializedName("body")
  val body: String,
  @SerializedName("expires_at")
  val expiresAt: String,
  @SerializedName("icon_url")
  val iconUrl: String,
  @SerializedName("image_url")
  val imageUrl: String,
  @SerializedName("starts_at")
  val startsAt: String,
  @SerializedName("title")
  val title: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(body)
      writeString(expiresAt)
      writeString(iconUrl)
      writeString(imageUrl)
      writeString(startsAt)
      writeString(title)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ApiPresales> {
      // Each readString is asserted non-null with !!, so a parcel holding a null string here
      // throws NullPointerException instead of building the object.
      override fun createFromParcel(parcel: Parcel) = ApiPresales(
        body = parcel.readString()!!,
        expiresAt = parcel.readString()!!,
        iconUrl = parcel.readString()!!,
        imageUrl = parcel.readString()!!,
        startsAt = parcel.readString()!!,
        title = parcel.readString()!!
      )

      override fun newArray(size: Int): Array<ApiPresales?> {
        return arrayOfNulls(size)
      }
    }
  }
}
