/*
 * A Gson-mapped content item (JSON keys data_type and style_type fill the raw fields) that is also
 * flattened into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must stay
 * in the same field order: id, type, localMetadata, a presence flag with any meta fields,
 * rawDataType, rawStyleType. Adding or reordering a field on one side only shifts every later
 * read.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent

data class MyTicketsBuzzfeedContentDefault(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MetaDefault?,
    @SerializedName("data_type") override val rawDataType: String? = null,
    @SerializedName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(localMetadata, flags)
        // The meta value is written inline through its own writeToParcel rather than
        // writeParcelable, so a 0/1 int must come first to tell the reader whether meta fields
        // follow.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        parcel.writeString(rawDataType)
        parcel.writeString(rawStyleType)
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentDefault> {
        /**
         * The id is read with !!, so a parcel holding a null string at that position throws
         * NullPointerException. localMetadata is loaded with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel) = MyTicketsBuzzfeedContentDefault(
            id = parcel.readString()!!,
            type = parcel.readString(),
            localMetadata = parcel.readParcelable(MyTicketsBuzzfeedContentDefault::class.java.classLoader),
            meta = if (parcel.readInt() == 0) null else MetaDefault.CREATOR.createFromParcel(parcel),
            rawDataType = parcel.readString(),
            rawStyleType = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MyTicketsBuzzfeedContentDefault>(size)
    }
}
