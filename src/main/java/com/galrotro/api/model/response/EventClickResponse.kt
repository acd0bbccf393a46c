/*
 * Holds the click id, redirect URL and expected commission that gson maps from snake_case keys.
 * writeToParcel stores them as a long, a string and a serializable in that fixed order, and
 * createFromParcel reads them back in the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class EventClickResponse(
    @JvmField
    @SerializedName("click_id")
    var clickId: Long,

    @JvmField
    @SerializedName("redirect_url")
    var redirectUrl: String?,

    @JvmField
    @SerializedName("expected_commission")
    var expectedCommission: BigDecimal?
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeLong(clickId)
        writeString(redirectUrl)
        // BigDecimal goes through Java serialization here, and a null commission is written and
        // read back as null, which the cast to BigDecimal? accepts.
        writeSerializable(expectedCommission)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EventClickResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            EventClickResponse(
                clickId = readLong(),
                redirectUrl = readString(),
                expectedCommission = readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<EventClickResponse?> {
            return arrayOfNulls(size)
        }
    }
}
