/*
 * Describes the data that listing cards and outgoing transfer cards share and the actions they
 * offer, with hand-written Parcelable code for each nested type. An Action parcels its type name,
 * its text and an optional Meta behind a presence flag. A Meta parcels its button type name, its
 * path, its nested actions and its tickets, so actions can nest inside actions through Meta. Each
 * CREATOR reads its fields in exactly the order its writeToParcel wrote them, and any change to
 * one side must be made to the other.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * What a listing card and an outgoing transfer card have in common: both show their meta, price
 * and description, and offer the same kind of actions (cancel, delist, edit, list, options).
 */
interface ListingTransferData {
    val id: String
    val header: String?
    val description: String?
    val ticketMeta: List<TicketMeta>?
    val actions: List<Action>?
    val ticketGroupId: String?
    val total: CurrencyValue?

    /**
     * A copy of this item that offers the given actions instead of its own.
     */
    fun makeCopy(updatedActions: List<Action>?): ListingTransferData

    /**
     * Gson fills this from JSON, and the field names serve as the keys; any field may be absent,
     * which is why each defaults to null.
     */
    data class Action(
        val type: Type? = null,
        val text: String? = null,
        val meta: Meta? = null,
    ) : Parcelable {

        enum class Type {
            @SerializedName("cancel") CANCEL,
            @SerializedName("delist") DELIST,
            @SerializedName("edit") EDIT,
            @SerializedName("list") LIST,
            @SerializedName("options") OPTIONS,
        }

        /**
         * A Meta can hold further actions, so an Action and its Meta parcel each other
         * recursively.
         */
        data class Meta(
            @SerializedName("button_type") val buttonType: ButtonType? = null,
            val path: String? = null,
            val actions: List<Action>? = null,
            val tickets: List<ListingTicket>? = null,
        ) : Parcelable {

            enum class ButtonType {
                @SerializedName("light") LIGHT,
                @SerializedName("primary") PRIMARY,
            }

            data class ListingTicket(
                val label: String? = null,
                val value: String? = null,
            ) : Parcelable {
                /**
                 * Label, then value; createFromParcel below reads them back in the same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(label)
                    parcel.writeString(value)
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ListingTicket> = object : Parcelable.Creator<ListingTicket> {
                        override fun createFromParcel(parcel: Parcel) = ListingTicket(parcel.readString(), parcel.readString())
                        override fun newArray(size: Int): Array<ListingTicket?> = arrayOfNulls(size)
                    }
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes the constant name, or null when unset; createFromParcel turns it back
                // with valueOf, which throws on a name that no constant has.
                parcel.writeString(buttonType?.name)
                parcel.writeString(path)
                // writeTypedList marks a null list, so createTypedArrayList returns null again
                // rather than an empty list; each Action in the list writes itself through its own
                // writeToParcel.
                parcel.writeTypedList(actions)
                parcel.writeTypedList(tickets)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
                    // Reads in the order of writeToParcel above: button type, path, actions,
                    // tickets.
                    override fun createFromParcel(parcel: Parcel) = Meta(
                        buttonType = parcel.readString()?.let(ButtonType::valueOf),
                        path = parcel.readString(),
                        actions = parcel.createTypedArrayList(Action.CREATOR),
                        tickets = parcel.createTypedArrayList(ListingTicket.CREATOR),
                    )

                    override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type?.name)
            parcel.writeString(text)
            // Meta is optional, so a 0 or 1 flag goes first; the reader checks this flag before it
            // reads any Meta fields.
            if (meta == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Meta writes straight into the same parcel with no null marker of its own, so the
                // flag above is all that tells the reader a Meta follows.
                meta.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                // Type, text, then the flag and Meta, which is the order writeToParcel used; a
                // flag of 1 makes Meta consume the bytes that follow.
                override fun createFromParcel(parcel: Parcel) = Action(
                    type = parcel.readString()?.let(Type::valueOf),
                    text = parcel.readString(),
                    meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }
}
