/*
 * Wraps a Transfer as one kind of TicketGroupHistory so that it can be passed through a Parcel.
 * The only thing written is the Transfer, and CREATOR reads that one value back into a new
 * wrapper.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory
import com.galrotro.domain.common.model.transfers.Transfer

data class TicketGroupHistoryTransfer(
    @JvmField val data: Transfer
) : TicketGroupHistory() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any field added later must be written here and read in createFromParcel at the same
        // position.
        dest.writeParcelable(this.data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryTransfer> =
            object : Parcelable.Creator<TicketGroupHistoryTransfer> {
                override fun createFromParcel(
                    source: Parcel
                ): TicketGroupHistoryTransfer = TicketGroupHistoryTransfer(
                    source.readParcelable<Transfer>(TicketGroupHistoryTransfer::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<TicketGroupHistoryTransfer?> = arrayOfNulls(size)
            }
    }
}
