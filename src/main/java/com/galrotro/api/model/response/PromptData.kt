/*
 * Carries the payload of a prompt: its actions, id, display and image details and an optional
 * promotion id, decoded by Gson from snake_case keys. Parcelling writes each field in declaration
 * order, with a 0/1 flag in front of every nullable non-string field and a count after the flag
 * for the action list. The CREATOR mirrors that sequence, so both methods must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromptData(
    val actions: List<PromptAction>?,
    val id: String?,
    @SerializedName("display_info")
    val displayInfo: PromptDisplayInfo?,
    @SerializedName("images")
    val images: PromptImages?,
    @SerializedName("promotion_id")
    val promotionId: Long? = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = actions?.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
            // Actions are written inline in list order and restored through PromptAction.CREATOR.
            // An empty list therefore yields flag 1 and size 0 rather than null.
            actions?.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeString(id)

        if (displayInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayInfo.writeToParcel(parcel, flags)
        }

        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }

        if (promotionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(promotionId)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PromptData> {
        override fun createFromParcel(parcel: Parcel): PromptData = PromptData(
            // A zero flag marks a null list; otherwise the size follows
            parcel.readInt().let {
                if (it != 0) {
                    val size = parcel.readInt()
                    ArrayList<PromptAction>(size).apply {
                        repeat(size) { add(PromptAction.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { PromptDisplayInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { PromptImages.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
        )

        override fun newArray(size: Int) = arrayOfNulls<PromptData>(size)
    }
}
