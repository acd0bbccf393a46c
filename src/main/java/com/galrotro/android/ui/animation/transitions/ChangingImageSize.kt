/*
 * Carries the initial and final width and height of an image through a Parcel. writeToParcel
 * writes the four ints in declaration order, and CREATOR reads them back in that same order.
 * Changing one order without the other would swap fields.
 */
package com.galrotro.android.ui.animation.transitions

import android.os.Parcel
import android.os.Parcelable

data class ChangingImageSize(
    val initialWidth: Int,
    val initialHeight: Int,
    val finalWidth: Int,
    val finalHeight: Int,
) : Parcelable {
    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(initialWidth)
        parcel.writeInt(initialHeight)
        parcel.writeInt(finalWidth)
        parcel.writeInt(finalHeight)
    }

    companion object CREATOR : Parcelable.Creator<ChangingImageSize> {
        override fun createFromParcel(parcel: Parcel): ChangingImageSize {
            return ChangingImageSize(
                initialWidth = parcel.readInt(),
                initialHeight = parcel.readInt(),
                finalWidth = parcel.readInt(),
                finalHeight = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ChangingImageSize?> {
            return arrayOfNulls(size)
        }
    }
}
