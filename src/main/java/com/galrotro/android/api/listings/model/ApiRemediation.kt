/*
 * Holds a remediation record that Gson fills from the JSON keys named in `@SerializedName`, and
 * lets it travel between Android components as a Parcelable. `Parcel` reads by position, not by
 * name, so `writeToParcel` and `CREATOR.createFromParcel` must handle the fields in the same
 * order. The optional presales list is stored as a presence flag, then a count, then each
 * `ApiPresales` entry written inline.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiRemediation(
  @SerializedName("body")
  val body: String,
  @SerializedName("image_url")
  val imageUrl: String,
  @SerializedName("method")
  val method: String,
  @SerializedName("presale_list_title")
  val presaleListTitle: String,
  @SerializedName("presales")
  val presales: List<ApiPresales>? = null,
  @SerializedName("skip_remediation_text")
  val skipRemediationText: String,
  @SerializedName("title")
  val title: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(body)
    out.writeString(imageUrl)
    out.writeString(method)
    out.writeString(presaleListTitle)
    // The flag tells a null list apart from an empty one. An empty list writes 1 and then a count
    // of 0, so it reads back as an empty list, not as null.
    if (presales == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(presales.size)
      presales.forEach {
        // Each entry writes into the same parcel. This relies on `ApiPresales.CREATOR` reading
        // back exactly what `ApiPresales` wrote, or every later field would shift.
        it.writeToParcel(out, flags)
      }
    }
    out.writeString(skipRemediationText)
    out.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiRemediation> = object : Parcelable.Creator<ApiRemediation> {
      override fun createFromParcel(parcel: Parcel): ApiRemediation {
        return ApiRemediation(
          body = parcel.readString()!!,
          imageUrl = parcel.readString()!!,
          method = parcel.readString()!!,
          presaleListTitle = parcel.readString()!!,
          presales = if (parcel.readInt() != 0) {
            parcel.readInt().let { count ->
              ArrayList<ApiPresales>(count).apply {
                repeat(count) {
                  add(ApiPresales.CREATOR.createFromParcel(parcel))
                }
              }
            }
          } else null,
          skipRemediationText = parcel.readString()!!,
          title = parcel.readString()!!
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<ApiRemediation>(size)
    }
  }
}
