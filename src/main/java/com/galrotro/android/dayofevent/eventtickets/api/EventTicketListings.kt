/*
 * Models a header with a list of ticket listings, each carrying identifiers, descriptive text,
 * ticket metadata, actions, quantity, prices and marketplace lists; Gson fills them through the
 * serialized names, and both levels are Parcelable. EventTicketListings writes the listing count,
 * then each Listing through its own writeToParcel, then the header, and its CREATOR reads in that
 * same order, so a field added to Listing must go at the same position in both writeToParcel and
 * createFromParcel. Listing also implements ListingTransferData, whose makeCopy lets callers swap
 * the action list while keeping every other field.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta

data class EventTicketListings(

    val data: List<Listing>,

    val header: String?,

    ) : Parcelable {

    data class Listing(

        @SerializedName("listing_id")
        override val id: String,

        override val header: String? = null,

        override val description: String? = null,

        @SerializedName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,

        override val actions: List<ListingTransferData.Action>? = null,

        @SerializedName("ticket_group_id")
        override val ticketGroupId: String? = null,

        val quantity: Int? = null,

        @SerializedName("price_per_ticket")
        val pricePerTicket: CurrencyValue? = null,

        override val total: CurrencyValue? = null,

        @SerializedName("split_option")
        val splitOption: SplitOption? = null,

        @SerializedName("current_user_marketplaces")
        val currentUserMarketplaces: List<Marketplace>? = null,

        @SerializedName("available_user_marketplaces")
        val availableUserMarketplaces: List<Marketplace>? = null,

        @SerializedName("_price_entry_mode")
        private val _priceEntryMode: String? = null,

        ) : ListingTransferData, Parcelable {

        /**
         * Returns a copy with only the actions replaced, typed as the interface; passing null
         * leaves the copy with null actions.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData =
            copy(actions = updatedActions)

        /**
         * Yields null when currentUserMarketplaces is null and skips marketplaces without an id,
         * so marketplaces with ids A and null give just [A].
         */
        fun getUserMarketPlaceIds(): List<MarketplaceId>? = currentUserMarketplaces
            ?.mapNotNull { it.id }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(header)
            dest.writeString(description)
            // Nullable lists use a 0 or 1 presence flag, then the size, then each element, so an
            // empty list (1, 0) and a null list (0) read back differently.
            if (ticketMeta == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(ticketMeta.size)
                ticketMeta.forEach { dest.writeParcelable(it, flags) }
            }
            if (actions == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(actions.size)
                actions.forEach { it.writeToParcel(dest, flags) }
            }
            dest.writeString(ticketGroupId)
            // The flag keeps null apart from zero: quantity 3 writes 1 then 3, while null writes
            // just 0.
            if (quantity == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(quantity)
            }
            // writeParcelable records null by itself, so these nullable values need no flag, and
            // readParcelable with the Listing class loader reads them back.
            dest.writeParcelable(pricePerTicket, flags)
            dest.writeParcelable(total, flags)
            dest.writeParcelable(splitOption, flags)
            if (currentUserMarketplaces == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(currentUserMarketplaces.size)
                currentUserMarketplaces.forEach { dest.writeParcelable(it, flags) }
            }
            if (availableUserMarketplaces == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(availableUserMarketplaces.size)
                availableUserMarketplaces.forEach { dest.writeParcelable(it, flags) }
            }
            // _priceEntryMode is private and is used here only in serialization, so it survives a
            // parcel round trip.
            dest.writeString(_priceEntryMode)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Listing> = object : Parcelable.Creator<Listing> {
                // Reads must mirror writeToParcel field for field, and each conditional reads the
                // flag first and only then the size, which relies on the arguments being evaluated
                // in the order written. id is non-null, so the !! throws if the parcel holds null
                // in that slot.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Listing = Listing(
                    id = parcel.readString()!!,
                    header = parcel.readString(),
                    description = parcel.readString(),
                    ticketMeta = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readParcelable<TicketMeta>(Listing::class.java.classLoader) } as List<TicketMeta>,
                    actions = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ListingTransferData.Action.CREATOR.createFromParcel(parcel) },
                    ticketGroupId = parcel.readString(),
                    quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pricePerTicket = parcel.readParcelable(Listing::class.java.classLoader),
                    total = parcel.readParcelable(Listing::class.java.classLoader),
                    splitOption = parcel.readParcelable(Listing::class.java.classLoader),
                    currentUserMarketplaces = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readParcelable<Marketplace>(Listing::class.java.classLoader) } as List<Marketplace>,
                    availableUserMarketplaces = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readParcelable<Marketplace>(Listing::class.java.classLoader) } as List<Marketplace>,
                    _priceEntryMode = parcel.readString(),
                )

                override fun newArray(size: Int): Array<Listing?> = arrayOfNulls<Listing>(size)
            }
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // data is non-null, so only the size is written, with no presence flag; an empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(header)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketListings> = object : Parcelable.Creator<EventTicketListings> {
            override fun createFromParcel(parcel: Parcel): EventTicketListings = EventTicketListings(
                data = (0 until parcel.readInt()).map { Listing.CREATOR.createFromParcel(parcel) },
                header = parcel.readString(),
            )

            override fun newArray(size: Int): Array<EventTicketListings?> = arrayOfNulls<EventTicketListings>(size)
        }
    }
}
