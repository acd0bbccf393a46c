package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's own account.
 */
@Parcelize
data class AuthUser(
    @JvmField
    var id: Long = 0,
    @JvmField
    var username: String? = null,
    @JvmField
    var email: String? = null,
    @JvmField
    @SerializedName("first_name")
    var firstName: String? = null,
    @JvmField
    @SerializedName("last_name")
    var lastName: String? = null,
    @JvmField
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @JvmField
    @SerializedName("profile_image")
    var profileImage: String? = null,
    @JvmField
    @SerializedName("verified_contact_methods")
    var verifiedContactMethods: VerifiedContactMethods? = null,
) : Parcelable {

    fun getFirstName(): String? = firstName

    fun getLastName(): String? = lastName

    /**
     * The emails and phone numbers the user has confirmed.
     */
    @Parcelize
    data class VerifiedContactMethods(
        @JvmField
        @SerializedName("emails")
        var verifiedEmails: List<String>? = null,
        @JvmField
        @SerializedName("phones")
        var verifiedPhones: List<String>? = null,
    ) : Parcelable

    companion object {
        /** Stands for "nobody is signed in" where a user can't be null. */
        @JvmField
        val LOGGED_OUT = AuthUser()
    }
}
