/*
 * Electronic subtype of Fulfillment that adds one nullable Parcelable data field. Its parcel form
 * is the base form followed by data.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Electronic delivery; its data holds the ticket group the tickets were delivered into.
 */
class FulfillmentElectronic(
    displayStatus: String?,
    dateTime: Date?,
    @JvmField
    val data: ElectronicFulfillmentData?,
) : Fulfillment(displayStatus, dateTime) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must come first, because CREATOR reads the two base fields before data.
        super.writeToParcel(dest, flags)
        dest.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FulfillmentElectronic> {
            // data is read with this class's loader so its Parcelable class resolves, and it may
            // come back null.
            override fun createFromParcel(source: Parcel) = FulfillmentElectronic(
                source.readString(),
                source.readSerializable() as Date?,
                source.readParcelable(FulfillmentElectronic::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<FulfillmentElectronic>(size)
        }
    }
}
