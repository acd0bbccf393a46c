/*
 * A ticket-pointer variant of the content item that adds a required
 * MyTicketsEventTicketPointerData payload and also implements EventTicketContentProvider. Gson
 * fills the raw type fields from data_type and style_type. The hand-written parcel layout is id,
 * type, localMetadata, meta flag plus any meta, data, rawDataType, rawStyleType. Both
 * writeToParcel and createFromParcel must follow that exact sequence.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider

data class MyTicketsBuzzfeedContentEventTicketsPointer(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MetaDefault?,
    override var data: MyTicketsEventTicketPointerData,
    @SerializedName("data_type") override val rawDataType: String? = null,
    @SerializedName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable, EventTicketContentProvider {
    /**
     * Returning 0 says the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(localMetadata, flags)
        // A 0 flag means no meta follows, and 1 means MetaDefault fields come next, so the reader
        // can skip or parse them.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        // The data property is non-null, so it is written with no presence flag. createFromParcel
        // always parses it right after meta, which makes its position in the stream fixed.
        data.writeToParcel(parcel, flags)
        parcel.writeString(rawDataType)
        parcel.writeString(rawStyleType)
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentEventTicketsPointer> {
        /**
         * Reads mirror the write order. A null id string fails on !!, and data is rebuilt through
         * MyTicketsEventTicketPointerData.CREATOR with no null check.
         */
        override fun createFromParcel(parcel: Parcel) = MyTicketsBuzzfeedContentEventTicketsPointer(
            id = parcel.readString()!!,
            type = parcel.readString(),
            localMetadata = parcel.readParcelable(MyTicketsBuzzfeedContentEventTicketsPointer::class.java.classLoader),
            meta = if (parcel.readInt() == 0) null else MetaDefault.CREATOR.createFromParcel(parcel),
            data = MyTicketsEventTicketPointerData.CREATOR.createFromParcel(parcel),
            rawDataType = parcel.readString(),
            rawStyleType = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MyTicketsBuzzfeedContentEventTicketsPointer>(size)
    }
}
