/*
 * Carries customer-service contact details and checkout text that Gson maps from snake_case keys,
 * and writes them to a Parcel as five strings in declaration order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiCustomerServiceInfo(
    @SerializedName("checkout_explanation")
    val checkoutExplanation: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("tos_link")
    val tosLink: String
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them; if any of them was null, its
     * !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Changing this order without changing the constructor's reads would put values into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutExplanation)
        parcel.writeString(email)
        parcel.writeString(link)
        parcel.writeString(phone)
        parcel.writeString(tosLink)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiCustomerServiceInfo> {
        override fun createFromParcel(parcel: Parcel): ApiCustomerServiceInfo {
            return ApiCustomerServiceInfo(parcel)
        }

        override fun newArray(size: Int): Array<ApiCustomerServiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
