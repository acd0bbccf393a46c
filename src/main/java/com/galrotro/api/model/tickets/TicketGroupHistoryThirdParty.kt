/*
 * Wraps a ThirdPartyFulfillment as a TicketGroupHistory; its parcel form is exactly the
 * fulfillment's layout of flags, sizes and fields, with nothing added.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistoryThirdParty(@JvmField val data: ThirdPartyFulfillment) : TicketGroupHistory() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketGroupHistoryThirdParty> = object : Parcelable.Creator<TicketGroupHistoryThirdParty> {
            override fun createFromParcel(source: Parcel): TicketGroupHistoryThirdParty {
                // Delegates to ThirdPartyFulfillment.CREATOR, which consumes the fulfillment's
                // flags, ticket group list and nested market and status in the order they were
                // written.
                val data = ThirdPartyFulfillment.CREATOR.createFromParcel(source)
                return TicketGroupHistoryThirdParty(data)
            }

            override fun newArray(size: Int): Array<TicketGroupHistoryThirdParty?> = arrayOfNulls(size)
        }
    }
}
