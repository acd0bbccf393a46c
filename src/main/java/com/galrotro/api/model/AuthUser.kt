/*
 * Holds the signed-in user's account. Gson fills the fields from JSON, mapping snake_case names
 * through SerializedName. Parcelize writes and reads the same fields, including the nested
 * VerifiedContactMethods. The UserAvatar overrides expose the name and profile image to avatar
 * code. Because every property has a default, a no-argument constructor exists, and LOGGED_OUT is
 * built from it.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.user.UserAvatar
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's own account.
 */
@Parcelize
data class AuthUser(
    @JvmField
    var id: Int = 0,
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
    @JvmField
    var country: String? = null,
    @JvmField
    var location: LatLonLocation? = null,
) : Parcelable, UserAvatar {

    override fun getFirstName(): String? = firstName

    override fun getLastName(): String? = lastName

    /**
     * The profile image stands in as the default photo and is null when the account has none.
     */
    override fun getDefaultPhoto(): String? = profileImage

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

    /**
     * LOGGED_OUT is one shared instance with var fields, so setting a field on it changes it
     * everywhere. Data-class equality also makes any AuthUser whose fields all hold their defaults
     * equal to it.
     */
    companion object {
        /** Stands for "nobody is signed in" where a user can't be null. */
        @JvmField
        val LOGGED_OUT = AuthUser()
    }
}
