/*
 * Models a chat user as either an anonymous singleton or an identified user with an id and
 * optional name, email and phone. Only the identified case is Parcelable: it writes the id and
 * then three strings, and its CREATOR reads them back in the same order.
 */
package com.galrotro.android.support.chat

import android.os.Parcel
import android.os.Parcelable

sealed class ChatUser {
    object UnidentifiedChatUser : ChatUser()

    data class IdentifiedChatUser(
        val id: Int,
        val name: String?,
        val email: String?,
        val phone: String?
    ) : ChatUser(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(email)
            parcel.writeString(phone)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<IdentifiedChatUser> {
                override fun createFromParcel(parcel: Parcel) = IdentifiedChatUser(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<IdentifiedChatUser>(size)
            }
        }
    }
}
