/*
 * Defines a ticket card that can be sent through an Android Parcel. writeToParcel writes its
 * fields in a fixed order, and CREATOR reads them back in that same order to rebuild the card.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent

data class MyTicketsCard(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: MyTicketsCardPointerData,
    @SerializedName("data_type") override val rawDataType: String? = null,
    @SerializedName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeParcelable(localMetadata, flags)
        // A leading flag marks whether meta follows
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        data.writeToParcel(dest, flags)
        dest.writeString(rawDataType)
        dest.writeString(rawStyleType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsCard> = object : Parcelable.Creator<MyTicketsCard> {
            // Fields must be read in exactly the order writeToParcel wrote them, or every later
            // read is shifted.
            override fun createFromParcel(source: Parcel): MyTicketsCard =
                MyTicketsCard(
                    source.readString() as String,
                    source.readString(),
                    source.readParcelable(MyTicketsCard::class.java.classLoader),
                    if (source.readInt() == 0) null else MyTicketsBuzzfeedContent.MetaDefault.CREATOR.createFromParcel(source),
                    MyTicketsCardPointerData.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString()
                )

            // Returns an array of the given size with every entry null.
            override fun newArray(size: Int): Array<MyTicketsCard?> =
                arrayOfNulls(size)
        }
    }
}
