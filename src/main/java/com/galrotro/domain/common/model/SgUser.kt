/*
 * Describes a user that Gson fills from JSON, that acts as a TransferRecipient when a transfer
 * request is built, and that can be parcelled. The parcel holds six strings, then an int flag
 * followed by an optional nested SgUserImages, then the id. The creator reads these in exactly
 * that order. Of all the fields, populate passes only id into the request builder.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequestBuilder

data class SgUser(
    @JvmField
    var username: String? = null,
    @SerializedName("first_name")
    private var firstName: String? = null,
    @SerializedName("last_name")
    private var lastName: String? = null,
    @JvmField
    @SerializedName("full_name")
    var fullName: String? = null,
    @JvmField
    @SerializedName("short_full_name")
    var shortFullName: String? = null,
    @JvmField
    @SerializedName("user_description")
    var userDescription: String? = null,
    @JvmField
    var images: SgUserImages? = null,
    @JvmField
    var id: Long = 0
) : Parcelable, TransferRecipient {
    // A TransferRecipient
    override fun getIdentifier(): String {
        // The default id of 0 gives the identifier "0".
        return id.toString()
    }

    override fun getFirstName(): String? {
        return firstName
    }

    override fun getLastName(): String? {
        return lastName
    }

    override fun getDefaultPhoto(): String? {
        val defaultImage = images?.defaultImage

        // A null image and an empty image string both become null, so callers check only for null.
        return if (defaultImage.isNullOrEmpty()) null else defaultImage
    }

    override fun populate(request: TransferRequestBuilder) {
        request.setSgUserId(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(fullName)
        out.writeString(shortFullName)
        out.writeString(userDescription)
        // The int flag tells the reader whether image data follows: 0 means none, 1 means
        // SgUserImages wrote its fields inline right after the flag.
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Because images is a var, Kotlin cannot smart-cast it after the null check, which is
            // why the !! is there.
            images!!.writeToParcel(out, flags)
        }
        out.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUser> = object : Parcelable.Creator<SgUser> {
            override fun createFromParcel(parcel: Parcel): SgUser {
                // The object starts from the no-argument defaults and is then assigned field by
                // field, because firstName and lastName are private and can only be set from
                // inside the class.
                val user = SgUser()
                user.username = parcel.readString()
                user.firstName = parcel.readString()
                user.lastName = parcel.readString()
                user.fullName = parcel.readString()
                user.shortFullName = parcel.readString()
                user.userDescription = parcel.readString()
                // This reads the flag written in writeToParcel; nonzero means the next values in
                // the parcel belong to SgUserImages.
                if (parcel.readInt() != 0) {
                    user.images = SgUserImages.CREATOR.createFromParcel(parcel)
                }
                user.id = parcel.readLong()
                return user
            }

            override fun newArray(size: Int): Array<SgUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
