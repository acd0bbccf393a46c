/*
 * Payout method as the API sends it and as it moves between Android components. Gson reads it by
 * the SerializedName keys, with dateOfBirth going through DateOfBirthTypeAdapter. A parcel writes
 * every field in constructor order, nesting funding and address as Parcelables and writing status
 * as its constant name.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.DateOfBirthTypeAdapter
import java.util.Date

/**
 * A way the user is paid for tickets sold: who is paid, and where the money goes.
 */
data class PayoutMethod(
    @JvmField
    val id: String?,
    @JvmField
    val status: PayoutMethodStatus?,
    @JvmField
    val funding: PayoutMethodFunding,
    @SerializedName("display_name")
    val displayName: String?,
    val description: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val email: String?,
    val phone: String?,
    @SerializedName("date_of_birth")
    @JsonAdapter(DateOfBirthTypeAdapter::class)
    val dateOfBirth: Date?,
    val address: Address?,
) : Parcelable {

    /**
     * The payee's address.
     */
    data class Address(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val state: String?,
        @SerializedName("zip")
        val postalCode: String?,
        val country: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes six strings in constructor order, and createFromParcel reads six in the same
            // order.
            listOf(address1, address2, city, state, postalCode, country).forEach(dest::writeString)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                override fun createFromParcel(source: Parcel) = Address(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Address>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status?.name)
        // writeParcelable records the class name of funding for the reader. funding is non-null,
        // which the !! in createFromParcel relies on.
        dest.writeParcelable(funding, flags)
        dest.writeString(displayName)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
        // The parcel holds the Date as a Serializable, so DateOfBirthTypeAdapter plays no part
        // here.
        dest.writeSerializable(dateOfBirth)
        // address may be null, and both writeParcelable and readParcelable allow that.
        dest.writeParcelable(address, flags)
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethod> {
        /**
         * Reads in the order writeToParcel writes. status comes back through valueOf on its
         * constant name, and a null name stays null.
         */
        override fun createFromParcel(source: Parcel) = PayoutMethod(
            id = source.readString(),
            status = source.readString()?.let(PayoutMethodStatus::valueOf),
            funding = source.readParcelable(PayoutMethod::class.java.classLoader)!!,
            displayName = source.readString(),
            description = source.readString(),
            imageUrl = source.readString(),
            firstName = source.readString(),
            lastName = source.readString(),
            email = source.readString(),
            phone = source.readString(),
            dateOfBirth = source.readSerializable() as Date?,
            address = source.readParcelable(PayoutMethod::class.java.classLoader),
        )

        override fun newArray(size: Int) = arrayOfNulls<PayoutMethod>(size)
    }
}
