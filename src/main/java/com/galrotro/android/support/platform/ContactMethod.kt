/*
 * Describes the three ways a user can reach support (by phone call, by email, or by chat) as a
 * sealed, Parcelable hierarchy that can be passed between Android components. Each subclass writes
 * its fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly that order,
 * so writeToParcel and createFromParcel must always be changed together. Every subclass writes
 * title first and reads it back with !!, so a missing title throws on read.
 */
package com.galrotro.android.support.platform

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * The class is sealed, so a when over ContactMethod can list all three subclasses without an else
 * branch; each subclass redeclares title as its own constructor property.
 */
sealed class ContactMethod(
    open val title: String
) : Parcelable {
    data class CallContactMethod(
        override val title: String,
        val phoneNumber: PhoneNumber
    ) : ContactMethod(title) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // writeParcelable records the PhoneNumber's class name along with its contents, which
            // lets readParcelable find its CREATOR through the given class loader.
            parcel.writeParcelable(phoneNumber, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CallContactMethod> {
                override fun createFromParcel(parcel: Parcel): CallContactMethod {
                    // Reads follow the write order: title, then phone number; if either comes back
                    // null, !! throws NullPointerException.
                    return CallContactMethod(
                        title = parcel.readString()!!,
                        phoneNumber = parcel.readParcelable<PhoneNumber>(CallContactMethod::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<CallContactMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class EmailContactMethod(
        override val title: String,
        val emailAddress: EmailAddress,
        val subject: String?,
        val body: String?
    ) : ContactMethod(title) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeParcelable(emailAddress, flags)
            // Subject and body may be null; writeString records null and readString returns null,
            // so absent values stay absent.
            parcel.writeString(subject)
            parcel.writeString(body)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmailContactMethod> {
                override fun createFromParcel(parcel: Parcel): EmailContactMethod {
                    // Same order as writeToParcel: title, email address, subject, body; only title
                    // and email address must be non-null.
                    return EmailContactMethod(
                        title = parcel.readString()!!,
                        emailAddress = parcel.readParcelable<EmailAddress>(EmailContactMethod::class.java.classLoader)!!,
                        subject = parcel.readString(),
                        body = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EmailContactMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ChatContactMethod(
        override val title: String,
        val zendeskNotes: String?,
        val zendeskTags: List<String>?
    ) : ContactMethod(title) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(zendeskNotes)
            // A null tag list is written as a null marker that createStringArrayList turns back
            // into null, while an empty list comes back as an empty ArrayList.
            parcel.writeStringList(zendeskTags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChatContactMethod> {
                override fun createFromParcel(parcel: Parcel): ChatContactMethod {
                    return ChatContactMethod(
                        title = parcel.readString()!!,
                        zendeskNotes = parcel.readString(),
                        zendeskTags = parcel.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<ChatContactMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
