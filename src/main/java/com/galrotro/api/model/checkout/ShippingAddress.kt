/*
 * Mailing address that Gson fills using the API's names, such as zip and default, and that is
 * parceled by hand. Every field has a default, so ShippingAddress() is an empty address with
 * isDefault false.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An address the user has tickets mailed to.
 */
data class ShippingAddress(
    var id: Long? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    @SerializedName("zip")
    var postalCode: String? = null,
    var country: String? = null,
    @SerializedName("default")
    var isDefault: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag, unlike writeLong, so a null id survives, and readValue
        // gives back a Long or null.
        dest.writeValue(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
        // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingAddress> {
            // Reads mirror writeToParcel: the id, then eight strings from firstName through
            // country, then the flag.
            override fun createFromParcel(source: Parcel) = ShippingAddress(
                source.readValue(ShippingAddress::class.java.classLoader) as Long?,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<ShippingAddress>(size)
        }
    }
}
