/*
 * Holds a third-party status: an optional type, an integer error code and an optional error
 * message, with Gson keys error_code and error_message. In the parcel it is a presence flag, then
 * the type's constant name when present, then the code, then the message.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThirdPartyStatus(
        @JvmField var type: ThirdPartyStatusType?,
        @JvmField @SerializedName("error_code") var errorCode: Int,
        @JvmField @SerializedName("error_message") var errorMessage: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        }

        dest.writeInt(errorCode)
        dest.writeString(errorMessage)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThirdPartyStatus> = object : Parcelable.Creator<ThirdPartyStatus> {
            override fun createFromParcel(source: Parcel): ThirdPartyStatus = ThirdPartyStatus(
                    if (source.readInt() == 0) null else ThirdPartyStatusType.valueOf(source.readString()!!),
                    source.readInt(),
                    source.readString())

            override fun newArray(size: Int): Array<ThirdPartyStatus?> = arrayOfNulls(size)
        }
    }
}
