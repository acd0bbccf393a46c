/*
 * Pairs a quantity with an optional Event and carries both through a Parcel: the int is written
 * first, then the event.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event

data class Subscription(
        var quantity: Int,
        var event: Event?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        parcel.writeInt(quantity)
        // The event is written as a nested Parcelable, so a null event is allowed and is restored
        // through a class loader.
        parcel.writeParcelable(event, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription =
                    Subscription(parcel.readInt(), parcel.readParcelable(Subscription::class.java.classLoader))

            override fun newArray(size: Int): Array<Subscription?> =
                    arrayOfNulls<Subscription?>(size)
        }
    }
}
