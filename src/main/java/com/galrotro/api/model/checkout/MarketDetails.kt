/*
 * Carries a market's names, contact details and numeric id as Gson parses them from JSON, and lets
 * the object be written to and restored from an Android Parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketDetails(

        @SerializedName("display_name")
        var displayName: String?,

        var id: Long,

        var phone: String?,

        var email: String?,

        var name: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, with id as a long between the strings;
     * createFromParcel must read them in exactly this order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(displayName)
        writeLong(id)
        writeString(phone)
        writeString(email)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketDetails> = object : Parcelable.Creator<MarketDetails> {
            override fun createFromParcel(source: Parcel): MarketDetails {
                return MarketDetails(source.readString(),
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<MarketDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
