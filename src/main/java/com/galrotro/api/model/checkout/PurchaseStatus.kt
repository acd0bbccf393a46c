/*
 * Carries one order's state as the server reports it: an enum status, display text, a message and
 * a UTC timestamp that Gson parses with the ISO-8601 adapter. It is parcelled with the status as a
 * presence int plus the constant's name, followed by the two strings and the Date in that order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

public data class PurchaseStatus(

    public var status: OrderStatus?,

    @SerializedName("display_status")
    public var displayStatus: String?,

    public var message: String?,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("datetime_utc")
    public var dateTime: Date?

) : Parcelable {

    /**
     * Each constant maps to the lowercase JSON string on its annotation.
     */
    public enum class OrderStatus {
        @SerializedName("pending")
        PENDING,

        @SerializedName("confirmed")
        CONFIRMED,

        @SerializedName("rejected")
        REJECTED,

        @SerializedName("exception")
        EXCEPTION,

        @SerializedName("unavailable")
        UNAVAILABLE,

        @SerializedName("unsupported")
        UNSUPPORTED
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Kotlin constant name, such as "CONFIRMED", is written rather than its JSON
            // value, because the reader looks it up with OrderStatus.valueOf, which throws for a
            // name missing from the enum.
            dest.writeString(status!!.name)
        }
        dest.writeString(displayStatus)
        dest.writeString(message)
        // Date is Serializable, and writeSerializable stores null as well, so readSerializable
        // returns null for a missing date.
        dest.writeSerializable(dateTime)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseStatus> {
            override fun createFromParcel(source: Parcel): PurchaseStatus {
                // A leading 0 means no status string follows, so none is read.
                val orderStatus = if(source.readInt() == 0) null else OrderStatus.valueOf(source.readString())
                return PurchaseStatus(
                        orderStatus,
                        source.readString(),
                        source.readString(),
                        source.readSerializable() as Date?)
            }

            override fun newArray(size: Int): Array<PurchaseStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
