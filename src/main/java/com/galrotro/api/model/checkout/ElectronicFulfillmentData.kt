/*
 * Wraps an optional TicketGroup so it can travel inside a parcel, leaving its encoding to the
 * ticket group's own Parcelable code.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.TicketGroup

data class ElectronicFulfillmentData(
    @SerializedName("ticket_group") @JvmField var ticketGroup: TicketGroup?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // writeParcelable stores the class name ahead of the data. A null ticket group is written,
        // and later read back, as null.
        writeParcelable(ticketGroup, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElectronicFulfillmentData> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ElectronicFulfillmentData(
                    ticketGroup = readParcelable(ElectronicFulfillmentData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ElectronicFulfillmentData>(size)
        }
    }
}
