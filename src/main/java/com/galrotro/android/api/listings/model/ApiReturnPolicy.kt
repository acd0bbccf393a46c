/*
 * Holds a return policy that Gson maps from JSON and that is parcelled as five strings plus one
 * long. The read order in `createFromParcel` mirrors the write order in `writeToParcel` one field
 * at a time.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiReturnPolicy(
  @SerializedName("detail_display_title")
  val detailDisplayTitle: String,
  @SerializedName("eligible_for_return_until_utc")
  val eligibleForReturnUntilUtc: String,
  @SerializedName("id")
  val id: Long,
  @SerializedName("rich_detail_display_body")
  val richDetailDisplayBody: String,
  @SerializedName("summary_display_body")
  val summaryDisplayBody: String,
  @SerializedName("summary_display_title")
  val summaryDisplayTitle: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(detailDisplayTitle)
    // The return deadline stays a raw string here. Nothing in this class parses it as a date.
    out.writeString(eligibleForReturnUntilUtc)
    // `id` is the only non-string field. It has to be read with `readLong` at this same position,
    // or every string after it would read from the wrong offset.
    out.writeLong(id)
    out.writeString(richDetailDisplayBody)
    out.writeString(summaryDisplayBody)
    out.writeString(summaryDisplayTitle)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiReturnPolicy> = object : Parcelable.Creator<ApiReturnPolicy> {
      override fun createFromParcel(parcel: Parcel): ApiReturnPolicy {
        return ApiReturnPolicy(
          detailDisplayTitle = parcel.readString()!!,
          eligibleForReturnUntilUtc = parcel.readString()!!,
          id = parcel.readLong(),
          richDetailDisplayBody = parcel.readString()!!,
          summaryDisplayBody = parcel.readString()!!,
          summaryDisplayTitle = parcel.readString()!!
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<ApiReturnPolicy>(size)
    }
  }
}
