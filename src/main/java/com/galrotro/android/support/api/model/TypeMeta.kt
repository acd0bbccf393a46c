/*
 * Models per-channel metadata for calls, chats and emails, with each case holding its own fields
 * and writing them to an Android Parcel. Gson uses the SerializedName keys where given. Each
 * case's CREATOR must read values in exactly the order its writeToParcel writes them, so the two
 * methods change together.
 */
package com.galrotro.android.support.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Since the class is sealed, a when over TypeMeta can be exhaustive without an else branch.
 */
sealed class TypeMeta {

    data class CallTypeMeta(
        @SerializedName("phone_number")
        val phoneNumber: PhoneNumber
    ) : TypeMeta(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The number goes in as a nested Parcelable, and createFromParcel reads it back the
            // same way.
            parcel.writeParcelable(phoneNumber, flags)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<CallTypeMeta> {
                // Passing this class's classLoader lets the nested PhoneNumber be found when
                // unparcelling.
                override fun createFromParcel(parcel: Parcel) = CallTypeMeta(
                    parcel.readParcelable(CallTypeMeta::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<CallTypeMeta?> = arrayOfNulls(size)
            }
        }
    }

    data class ChatTypeMeta(
        @SerializedName("zendesk_notes")
        val zendeskNotes: String
    ) : TypeMeta(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(zendeskNotes)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<ChatTypeMeta> {
                override fun createFromParcel(parcel: Parcel) = ChatTypeMeta(
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ChatTypeMeta?> = arrayOfNulls(size)
            }
        }
    }

    data class EmailTypeMeta(
        val emailAddress: EmailAddress,
        val subject: String?,
        val body: String?
    ) : TypeMeta(), Parcelable {

        override fun describeContents() = 0

        /**
         * The write order is email, subject, body, and createFromParcel reads them in that order;
         * swapping either side would mix up subject and body.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(emailAddress, flags)
            parcel.writeString(subject)
            parcel.writeString(body)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<EmailTypeMeta> {
                override fun createFromParcel(parcel: Parcel) = EmailTypeMeta(
                    parcel.readParcelable(EmailTypeMeta::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<EmailTypeMeta?> = arrayOfNulls(size)
            }
        }
    }
}
