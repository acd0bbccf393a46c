/*
 * Holds pre-transfer limits that Gson fills from JSON and that Android passes between components
 * as a Parcel. The Parcel constructor reads fields in the order writeToParcel writes them, and
 * CREATOR hands parcels to that constructor.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PreTransferInfo(
    @JvmField @SerializedName("verified_phone_required") var verifiedPhoneRequired: Boolean,
    @JvmField @SerializedName("max_quantity") var maxQuantity: Int,
    @JvmField @SerializedName("max_price_per_ticket") var maxPricePerTicket: BigDecimal?,
    @JvmField @SerializedName("seat_selection") var seatSelection: SeatSelection?
) : Parcelable {

  /**
   * Reading order must match writeToParcel exactly, or every later field is read from the wrong
   * bytes.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt() != 0,
      parcel.readInt(),
      parcel.readSerializable() as BigDecimal?,
      // A leading int flag marks whether a seat selection follows
      if (parcel.readInt() == 0) null else SeatSelection.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Written as 1 or 0, and the reader treats any non-zero int as true.
    parcel.writeInt(if (verifiedPhoneRequired) 1 else 0)
    parcel.writeInt(maxQuantity)
    parcel.writeSerializable(maxPricePerTicket)
    // A local copy lets the mutable property smart-cast to non-null in the else branch.
    val seatSelection = this.seatSelection
    if (seatSelection == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      seatSelection.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PreTransferInfo> {
    override fun createFromParcel(parcel: Parcel): PreTransferInfo {
      return PreTransferInfo(parcel)
    }

    override fun newArray(size: Int): Array<PreTransferInfo?> {
      return arrayOfNulls(size)
    }
  }
}
