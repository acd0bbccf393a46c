/*
 * Groups the optional images for each place a prompt can appear, from modal and cards to price
 * drop and lottery entry, each a nested PromptImage. For the Parcel, each slot becomes an int
 * presence flag, followed by that image's strings only when the flag is 1. CREATOR reads the flags
 * and images back in the order writeToParcel emits them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptImages(
        @SerializedName("prompt_modal") val modalImage: PromptImage?,
        @SerializedName("prompt_large_card") val largeCardImage: PromptImage?,
        @SerializedName("prompt_medium_card") val mediumCardImage: PromptImage?,
        @SerializedName("prompt_row") val rowCardImage: PromptImage?,
        @SerializedName("prompt_inline") val inlineImage: PromptImage?,
        @SerializedName("prompt_price_drop") val priceDropImage: PromptImage?,
        @SerializedName("prompt_lottery_entry") val lotteryImage: PromptImage?
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromptImages> {
            // Each argument reads an int flag, then reads a PromptImage only if the flag is not
            // zero. Kotlin evaluates the arguments left to right, so the reads line up with the
            // seven writes from modalImage to lotteryImage. Any nonzero flag counts as present,
            // not just 1.
            override fun createFromParcel(parcel: Parcel) = PromptImages(
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromptImage.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<PromptImages>(size)
        }
    }

    /**
     * Suppose only largeCardImage is set. The output is then 0, then 1 followed by that image's
     * five strings, then five more 0s. Reading consumes exactly those values, and the other six
     * slots come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag must come before the payload, because a null slot writes no strings. Without
        // the flag, the reader could not tell where the next image begins.
        if (modalImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            modalImage.writeToParcel(out, flags)
        }

        if (largeCardImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            largeCardImage.writeToParcel(out, flags)
        }


        if (mediumCardImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mediumCardImage.writeToParcel(out, flags)
        }

        if (rowCardImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rowCardImage.writeToParcel(out, flags)
        }


        if (inlineImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            inlineImage.writeToParcel(out, flags)
        }

        if (priceDropImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            priceDropImage.writeToParcel(out, flags)
        }

        if (lotteryImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lotteryImage.writeToParcel(out, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written, here or in the nested PromptImage.
     */
    override fun describeContents() = 0
}
