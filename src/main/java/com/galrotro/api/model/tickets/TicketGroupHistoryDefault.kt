/*
 * A TicketGroupHistory variant that carries no data; its parcel form is a single int.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

class TicketGroupHistoryDefault : TicketGroupHistory() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader reads and discards this int, which keeps both sides aligned on one int;
        // dropping either step shifts every later read in a shared parcel.
        dest.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketGroupHistoryDefault> = object : Parcelable.Creator<TicketGroupHistoryDefault> {
            override fun createFromParcel(source: Parcel): TicketGroupHistoryDefault {
                source.readInt()
                return TicketGroupHistoryDefault()
            }

            override fun newArray(size: Int): Array<TicketGroupHistoryDefault?> = arrayOfNulls(size)
        }
    }
}
