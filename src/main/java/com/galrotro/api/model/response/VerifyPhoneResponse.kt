/*
 * Carries a phone verification reply's meta and message through a Parcel, always in the order meta
 * then message. It also reports the reply as API errors.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.response.meta.Meta

data class VerifyPhoneResponse(
    var meta: Meta?,
    var message: String?
) : Parcelable, ApiErrorProvider<ApiError> {

    /**
     * The reads follow the order of writeToParcel, so the two must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(VerifyPhoneResponse::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifyPhoneResponse> {
            override fun createFromParcel(parcel: Parcel): VerifyPhoneResponse {
                return VerifyPhoneResponse(parcel)
            }

            override fun newArray(size: Int): Array<VerifyPhoneResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Always yields exactly one error, built anew on each read. Its status comes from meta, or is
     * 0 when meta or its status is null, and its message is the reply's message.
     */
    override val errors: List<ApiError>
        get() = listOf(
            ApiError.Builder(meta?.status ?: 0, message)
                .build()
        )
}
