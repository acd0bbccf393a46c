/*
 * Wraps a Sale as a TicketGroupHistory, parceling it with the sale's own writeToParcel and reading
 * it back through Sale.CREATOR.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.sales.Sale
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistorySale(@JvmField val data: Sale) : TicketGroupHistory() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketGroupHistorySale> = object : Parcelable.Creator<TicketGroupHistorySale> {
            override fun createFromParcel(source: Parcel): TicketGroupHistorySale {
                // Reading starts at the current parcel position with no variant marker, matching
                // writeToParcel, which adds nothing around the sale.
                val data = Sale.CREATOR.createFromParcel(source)
                return TicketGroupHistorySale(data)
            }

            override fun newArray(size: Int): Array<TicketGroupHistorySale?> = arrayOfNulls(size)
        }
    }
}
