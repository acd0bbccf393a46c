/*
 * Carries a listing's prices as three Long display amounts and four BigDecimal amounts, where only
 * wholesalePrice may be null, and moves them through an Android Parcel. A Parcel holds values by
 * position, not by name, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Pricing(
  val displayBasePrice: Long,
  val displayAllInPrice: Long,
  val displayFees: Long,
  val basePrice: BigDecimal,
  val fees: BigDecimal,
  val wholesalePrice: BigDecimal?,
  val pricePlusFeesAndShipping: BigDecimal
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the three Longs first, then the four BigDecimals as Serializable; a null wholesalePrice
   * is still written, so every slot stays in place.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(displayBasePrice)
    parcel.writeLong(displayAllInPrice)
    parcel.writeLong(displayFees)
    parcel.writeSerializable(basePrice)
    parcel.writeSerializable(fees)
    parcel.writeSerializable(wholesalePrice)
    parcel.writeSerializable(pricePlusFeesAndShipping)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Pricing> = object : Parcelable.Creator<Pricing> {
      // Reads in exactly the write order; the nullable cast on the sixth value lets a null
      // wholesalePrice through.
      override fun createFromParcel(parcel: Parcel): Pricing {
        return Pricing(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal
        )
      }

      override fun newArray(size: Int): Array<Pricing?> {
        return arrayOfNulls(size)
      }
    }
  }
}
