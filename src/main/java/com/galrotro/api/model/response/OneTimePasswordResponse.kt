/*
 * Carries a status string and a client token, whose JSON field is client_token, across Android
 * parcels. writeToParcel writes the status and then the token as a parcelable. CREATOR reads them
 * back in that order using this class's loader, and either value may be null.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.constraint.ProtectedString

data class OneTimePasswordResponse(
    @JvmField
    var status: String?,
    @JvmField
    @SerializedName("client_token")
    var clientToken: ProtectedString?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        writeParcelable(clientToken, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OneTimePasswordResponse> {

            // Reads must follow the write order, status first and token second, or each value
            // would be read from the other's bytes.
            override fun createFromParcel(parcel: Parcel): OneTimePasswordResponse = with(parcel) {
                OneTimePasswordResponse(
                    readString(),
                    readParcelable(OneTimePasswordResponse::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<OneTimePasswordResponse?> = arrayOfNulls(size)
        }
    }
}
