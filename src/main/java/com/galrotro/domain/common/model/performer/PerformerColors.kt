/*
 * Groups a performer's colours, one iconic colour plus a primary list and a full list, and parcels
 * them field by field. Each nullable field is preceded by a 1/0 presence flag, and each present
 * list also by its size. The private Parcel constructor reads the same sequence, so it can rebuild
 * each list with the right capacity and keep null lists distinct from empty ones.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.ui.ColorRgb

data class PerformerColors(
  @JvmField var iconic: ColorRgb?,
  @JvmField var primary: List<ColorRgb>? = ArrayList(2),
  @JvmField var all: List<ColorRgb>? = ArrayList()
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PerformerColors> = object : Parcelable.Creator<PerformerColors> {
      override fun createFromParcel(parcel: Parcel) = PerformerColors(parcel)
      override fun newArray(size: Int): Array<PerformerColors?> = arrayOfNulls(size)
    }
  }
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Copying the mutable property to a local lets the null check smart-cast it.
    val iconic = this.iconic
    if (iconic == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      iconic.writeToParcel(dest, flags)
    }
    val primary = this.primary
    if (primary == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Writing the size first tells the reader how many ColorRgb entries follow; for example, a
      // size of 3 means three colour records come next.
      dest.writeInt(primary.size)
      primary.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    val all = this.all
    if (all == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(all.size)
      all.forEach {
        it.writeToParcel(dest, flags)
      }
    }
  }

  /**
   * Must read flag, size and items in the same order as writeToParcel, or every following field is
   * misread.
   */
  private constructor(parcel: Parcel) : this(
      iconic = if (parcel.readInt() == 0) null else ColorRgb.CREATOR.createFromParcel(parcel),
      primary = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
        ArrayList<ColorRgb>(size).apply {
          for (i in 0 until size) {
            this.add(ColorRgb.CREATOR.createFromParcel(parcel))
          }
        }
      },
      all = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
        ArrayList<ColorRgb>(size).apply {
          for (i in 0 until size) {
            this.add(ColorRgb.CREATOR.createFromParcel(parcel))
          }
        }
      }
  )
  override fun describeContents(): Int = 0
}
