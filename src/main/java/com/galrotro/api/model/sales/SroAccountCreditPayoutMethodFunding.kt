/*
 * A payout funding variant with no fields of its own. It still writes a single int when parcelled,
 * and its creator reads that int back and discards it, so writing and reading take up the same
 * space in the Parcel.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

class SroAccountCreditPayoutMethodFunding : PayoutMethodFunding(), Parcelable {
  override fun describeContents() = 0

  override fun toString() = "SroAccountCreditPayoutMethodFunding{}"

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SroAccountCreditPayoutMethodFunding> = object : Parcelable.Creator<SroAccountCreditPayoutMethodFunding> {
      override fun createFromParcel(source: Parcel): SroAccountCreditPayoutMethodFunding {
        // The value is ignored, but reading it keeps the Parcel position in step with the single
        // int that was written.
        source.readInt()
        return SroAccountCreditPayoutMethodFunding()
      }

      override fun newArray(size: Int): Array<SroAccountCreditPayoutMethodFunding?> = arrayOfNulls(size)
    }
  }
}
