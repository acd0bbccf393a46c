package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains a list of promotions for a specific event
 */
data class EventPromotions(
    // List of promotions that can be applied to an event
    val promotions: List<EventPromotion>,

    // The id of the event these promotions are for
    val eventId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list is written as a count followed by each item, so createFromParcel must read the
        // same count first and then exactly that many items in the same order.
        out.writeInt(promotions.size)
        promotions.forEach { eventPromotion ->
            out.writeParcelable(eventPromotion, flags)
        }
        // eventId comes after all promotions; reading it earlier would misalign every following
        // value.
        out.writeString(eventId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventPromotions> {
            override fun createFromParcel(parcel: Parcel): EventPromotions {
                val promoSize = parcel.readInt()
                val promos = ArrayList<EventPromotion>(promoSize)
                repeat(promoSize) {
                    // Each item is read with this class's class loader, matching the per-item
                    // writeParcelable above.
                    promos.add(parcel.readParcelable(EventPromotions::class.java.classLoader))
                }
                return EventPromotions(
                    promotions = promos,
                    eventId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EventPromotions?> = arrayOfNulls(size)
        }
    }
}
