/*
 * Holds one prompt from a server reply and flattens it into a Parcel. Strings are written
 * directly. Each nullable object field is preceded by an int flag, 0 for null or 1 for present.
 * The CREATOR reads flags and fields in exactly the writing order, so adding or reordering a field
 * means changing both methods together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Prompt(
    val type: String? = null,
    @SerializedName("data_type")
    val dataType: String? = null,
    @SerializedName("style_type")
    val styleType: PromptStyleType? = null,
    val data: PromptData? = null,
    val id: String,
    val meta: PromptMeta? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(dataType)

        if (styleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels as its constant name and is restored with valueOf, so the writer
            // and the reader must use the same PromptStyleType constant names.
            parcel.writeString(styleType.name)
        }

        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline, without class names, and are read back through
            // their own CREATOR.
            data.writeToParcel(parcel, flags)
        }

        parcel.writeString(id)

        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Prompt> {
        override fun createFromParcel(parcel: Parcel): Prompt = Prompt(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { PromptStyleType.valueOf(parcel.readString()) },
            parcel.readInt().takeIf { it != 0 }?.let { PromptData.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { PromptMeta.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<Prompt>(size)
    }
}
