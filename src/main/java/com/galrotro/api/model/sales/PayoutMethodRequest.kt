/*
 * Holds the details sent to set up a payout method: contact data, name, date of birth, postal
 * address, optional bank routing and account numbers, a token and a funding type. Gson maps the
 * fields to the snake_case keys in SerializedName, and date of birth goes through
 * DateOfBirthTypeAdapter. writeToParcel flattens every field in constructor order, and CREATOR
 * rebuilds the object by reading the fields back in that same order, so the two lists must change
 * together.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.DateOfBirthTypeAdapter
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Date

data class PayoutMethodRequest(
    val phone: String?,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("date_of_birth")
    @JsonAdapter(DateOfBirthTypeAdapter::class)
    val dateOfBirth: Date,
    val address1: String,
    val address2: String?,
    val state: String,
    @SerializedName("zip")
    val postalCode: String,
    val city: String,
    val country: String?,
    @SerializedName("bank_routing_number")
    val routingNumber: ProtectedString?,
    @SerializedName("bank_account_number")
    val accountNumber: ProtectedString?,
    var token: String? = null,
    @SerializedName("funding_type")
    val payoutMethodFundingType: PayoutMethodFundingType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // Date is not Parcelable, so it is written with Java serialization, and the reader casts
        // readSerializable() back to Date.
        dest.writeSerializable(dateOfBirth)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeParcelable(routingNumber, flags)
        dest.writeParcelable(accountNumber, flags)
        dest.writeString(token)
        // The enum is stored by name, and valueOf on read throws if the name matches no constant,
        // so renaming a constant breaks parcels written under the old name.
        dest.writeString(payoutMethodFundingType.name)
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodRequest> {
        override fun createFromParcel(parcel: Parcel): PayoutMethodRequest {
            return with(parcel) {
                // The arguments are positional and must follow the write order exactly. Each !!
                // marks a non-null field, so a null string read in that position throws
                // NullPointerException.
                PayoutMethodRequest(
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readSerializable() as Date,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readParcelable(PayoutMethodRequest::class.java.classLoader),
                    readParcelable(PayoutMethodRequest::class.java.classLoader),
                    readString(),
                    PayoutMethodFundingType.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<PayoutMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
