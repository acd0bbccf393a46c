/*
 * Wraps a Meta and an optional PreTransferInfo as one Parcelable response parsed by Gson. Meta
 * goes through writeParcelable, while the info is written inline after a 0/1 presence flag. The
 * Parcel constructor reads both back in that same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PreTransferInfoResponse(
    @JvmField var meta: Meta?,
    @JvmField @SerializedName("pretransfer_info") var preTransferInfo: PreTransferInfo?
) : Parcelable {

  constructor(parcel: Parcel) : this(
      parcel.readParcelable<Meta>(PreTransferInfoResponse::class.java.classLoader),
      // A leading int flag marks whether the info follows
      if (parcel.readInt() == 0) null else PreTransferInfo.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(meta, flags)
    val preTransferInfo = this.preTransferInfo
    if (preTransferInfo == null) {
      parcel.writeInt(0)
    } else {
      // Flag 1 tells the reader to call PreTransferInfo.CREATOR next.
      parcel.writeInt(1)
      preTransferInfo.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PreTransferInfoResponse> {
    override fun createFromParcel(parcel: Parcel): PreTransferInfoResponse {
      return PreTransferInfoResponse(parcel)
    }

    override fun newArray(size: Int): Array<PreTransferInfoResponse?> {
      return arrayOfNulls(size)
    }
  }
}
