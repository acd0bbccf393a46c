/*
 * Wraps a Purchase as a TicketGroupHistory; parceling passes straight through to the purchase's
 * own writeToParcel and Purchase.CREATOR.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistoryPurchase(val data: Purchase) : TicketGroupHistory() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing is written before the purchase, so the parcel looks exactly like a bare
        // Purchase, and reading it back depends on Purchase.CREATOR consuming what this writes.
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketGroupHistoryPurchase> = object : Parcelable.Creator<TicketGroupHistoryPurchase> {
            override fun createFromParcel(source: Parcel): TicketGroupHistoryPurchase {
                val data = Purchase.CREATOR.createFromParcel(source)
                return TicketGroupHistoryPurchase(data)
            }

            override fun newArray(size: Int): Array<TicketGroupHistoryPurchase?> = arrayOfNulls(size)
        }
    }
}
