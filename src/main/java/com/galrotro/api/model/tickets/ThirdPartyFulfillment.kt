/*
 * Holds a third-party fulfillment record (id, creation time, optional market, status and ticket
 * groups) and moves it through an Android Parcel. writeToParcel emits the fields in a fixed order,
 * with an int flag before each nullable one: 0 for null and 1 for present.
 * CREATOR.createFromParcel reads them back in that same order, so a change on one side must be
 * mirrored on the other.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.util.Date

data class ThirdPartyFulfillment(
        val id: String,
        @JvmField @SerializedName("created_at") val createdAt: Date,
        @JvmField val market: ThirdPartyMarket?,
        @JvmField val status: ThirdPartyStatus?,
        @JvmField @SerializedName("ticket_groups") val ticketGroups: List<TicketGroup>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // createdAt is non-null, so it gets no flag; the Date goes through Java serialization and
        // is cast back to Date on read.
        dest.writeSerializable(this.createdAt)
        if (this.market == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than with writeParcelable, so no class name is stored and the
            // reader calls ThirdPartyMarket.CREATOR directly; status works the same way.
            this.market.writeToParcel(dest, flags)
        }
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.status.writeToParcel(dest, flags)
        }
        if (this.ticketGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: two groups give flag 1, size 2, then two parcelables; an empty list gives 1
            // and 0 and reads back as an empty list, not null.
            dest.writeInt(this.ticketGroups.size)
            for (ticketGroup in this.ticketGroups) {
                dest.writeParcelable(ticketGroup, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThirdPartyFulfillment> = object : Parcelable.Creator<ThirdPartyFulfillment> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ThirdPartyFulfillment {
                val id = source.readString()!!
                val createdAt = source.readSerializable() as Date

                val market = if (source.readInt() == 0) null else ThirdPartyMarket.CREATOR.createFromParcel(source)

                val status = if (source.readInt() == 0) null else ThirdPartyStatus.CREATOR.createFromParcel(source)

                var ticketGroups: MutableList<TicketGroup?>? = null

                // A non-zero flag marks a present list, followed by its size
                if (source.readInt() != 0) {
                    val ticketGroupsSize = source.readInt()
                    ticketGroups = ArrayList(ticketGroupsSize)
                    for (i in 0 until ticketGroupsSize) {
                        val parcelable = source.readParcelable<TicketGroup>(ThirdPartyFulfillment::class.java.classLoader)
                        ticketGroups.add(parcelable)
                    }
                }

                return ThirdPartyFulfillment(id, createdAt, market, status, ticketGroups as List<TicketGroup>?)
            }

            override fun newArray(size: Int): Array<ThirdPartyFulfillment?> = arrayOfNulls(size)
        }
    }
}
