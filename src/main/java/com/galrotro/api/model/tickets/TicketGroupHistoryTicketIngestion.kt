/*
 * Wraps a TicketIngestion as one kind of TicketGroupHistory so that it can be passed through a
 * Parcel. writeToParcel stores the wrapped object, and CREATOR rebuilds the wrapper by reading it
 * back.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

data class TicketGroupHistoryTicketIngestion(
    @JvmField val data: TicketIngestion
) : TicketGroupHistory() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also records the object's class, so the reader can rebuild the exact
        // TicketIngestion type; this single write must stay matched with the single read in
        // createFromParcel.
        dest.writeParcelable(this.data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryTicketIngestion> =
            object : Parcelable.Creator<TicketGroupHistoryTicketIngestion> {
                override fun createFromParcel(
                    source: Parcel
                ): TicketGroupHistoryTicketIngestion = TicketGroupHistoryTicketIngestion(
                    source.readParcelable<TicketIngestion>(TicketGroupHistoryTicketIngestion::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<TicketGroupHistoryTicketIngestion?> = arrayOfNulls(size)
            }
    }
}
