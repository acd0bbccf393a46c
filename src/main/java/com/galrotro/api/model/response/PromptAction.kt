/*
 * Describes one action attached to a prompt: an optional type plus URL and text strings.
 * Parcelling writes a 0/1 flag, then the type's constant name, then the two strings. The CREATOR
 * reads them in that order, so a null type consumes only its flag.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class PromptAction(
    val type: PromptActionType?,
    val url: String?,
    val text: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }

        parcel.writeString(url)
        parcel.writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PromptAction> {
        override fun createFromParcel(parcel: Parcel): PromptAction = PromptAction(
            parcel.readInt().takeIf { it != 0 }?.let { PromptActionType.valueOf(parcel.readString()) },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PromptAction>(size)
    }
}
