/*
 * Wraps a MarketplaceListing as a TicketGroupHistory and parcels it by delegating fully to the
 * listing, with no type tag of its own.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistoryListing(@JvmField val data: MarketplaceListing) : TicketGroupHistory() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketGroupHistoryListing> = object : Parcelable.Creator<TicketGroupHistoryListing> {
            override fun createFromParcel(source: Parcel): TicketGroupHistoryListing {
                // No marker is read first, so this creator must only see parcels written by this
                // class's writeToParcel, and the caller has to know the variant already.
                val data = MarketplaceListing.CREATOR.createFromParcel(source)
                return TicketGroupHistoryListing(data)
            }

            override fun newArray(size: Int): Array<TicketGroupHistoryListing?> = arrayOfNulls(size)
        }
    }
}
