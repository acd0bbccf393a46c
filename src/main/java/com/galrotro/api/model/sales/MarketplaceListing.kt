/*
 * Models a seller's marketplace listing with Gson-mapped fields, writes it to an Android Parcel
 * field by field, and reads it back in the identical order in CREATOR. Nullable values that are
 * not written with writeString, writeSerializable or writeParcelable get an int presence flag
 * ahead of their data: 0 for null, 1 for present. Lists add a size after the flag. Nested
 * PricingStrategy, SplitOption and Sale objects write themselves inline, so the reader calls their
 * CREATORs directly. Any change to a field in writeToParcel needs the mirror change in
 * createFromParcel.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

data class MarketplaceListing(
    var id: String?,
    @JvmField var status: MarketplaceListingStatus?,
    @JvmField var quantity: Int,
    @SerializedName("price_per_ticket")
    var pricePerTicket: BigDecimal?,
    @SerializedName("price_per_ticket_mode")
    private var _pricingMode: String?,

    @SerializedName("created_at")
    @JvmField var createdAt: Date?,
    @SerializedName("updated_at")
    var updatedAt: Date?,
    @SerializedName("closed_at")
    var closedAt: Date?,

    @SerializedName("pricing_strategy")
    @JvmField var pricingStrategy: PricingStrategy?,
    @SerializedName("avoid_single")
    var avoidSingle: Boolean,
    @SerializedName("allow_splits")
    var allowSplits: Boolean,
    @SerializedName("available_splits")
    var availableSplits: List<Int>?,
    @SerializedName("split_option")
    var splitOption: SplitOption?,
    var sales: List<Sale>?,

    @JvmField var event: Event?,
    @SerializedName("ticket_group")
    @JvmField var ticketGroup: TicketGroup?,
    @SerializedName("user_marketplace_ids")
    var marketplaceIds: ArrayList<MarketplaceId>?
) : Parcelable {

    /**
     * Derived on every access from the raw _pricingMode string, which is what Gson fills and what
     * gets parcelled.
     */
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Flag 0 means null and nothing follows; 1 is followed by the enum constant's name, which
        // valueOf rebuilds on read.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status!!.name)
        }
        dest.writeInt(quantity)
        dest.writeSerializable(pricePerTicket)
        dest.writeString(_pricingMode)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeSerializable(closedAt)
        if (pricingStrategy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline without a class name, so createFromParcel must read it with
            // PricingStrategy.CREATOR after checking the flag.
            pricingStrategy!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (avoidSingle) 1 else 0)
        dest.writeInt(if (allowSplits) 1 else 0)
        if (availableSplits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is followed by each element; for example, [2, 4] becomes the ints 1, 2, 2,
            // 4.
            dest.writeInt(availableSplits!!.size)
            for (split in availableSplits!!) {
                dest.writeInt(split)
            }
        }
        if (splitOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            splitOption!!.writeToParcel(dest, flags)
        }
        if (sales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sales!!.size)
            // Each Sale writes itself in turn, so the reader rebuilds exactly size entries with
            // Sale.CREATOR.
            for (sale in sales!!) {
                sale.writeToParcel(dest, flags)
            }
        }
        // writeParcelable records the concrete class along with the data, so these two fields are
        // read back through readParcelable with a class loader and need no presence flag.
        dest.writeParcelable(event, flags)
        dest.writeParcelable(ticketGroup, flags)
        if (marketplaceIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marketplaceIds!!.size)
            for (marketplaceId in marketplaceIds!!) {
                // Marketplace ids are stored by enum name and rebuilt with valueOf.
                dest.writeString(marketplaceId.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketplaceListing> {
            override fun createFromParcel(parcel: Parcel): MarketplaceListing {
                // Arguments are evaluated top to bottom, which keeps each read lined up with its
                // matching write.
                return MarketplaceListing(
                    id = parcel.readString(),
                    status = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MarketplaceListingStatus.valueOf(parcel.readString()!!)
                    },
                    quantity = parcel.readInt(),
                    pricePerTicket = parcel.readSerializable() as BigDecimal?,
                    _pricingMode = parcel.readString(),
                    createdAt = parcel.readSerializable() as Date?,
                    updatedAt = parcel.readSerializable() as Date?,
                    closedAt = parcel.readSerializable() as Date?,
                    pricingStrategy = if (parcel.readInt() == 0) {
                        null
                    } else {
                        PricingStrategy.CREATOR.createFromParcel(parcel)
                    },
                    avoidSingle = parcel.readInt() != 0,
                    allowSplits = parcel.readInt() != 0,
                    availableSplits = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // length comes from the size written before the elements and is used to
                        // presize the list.
                        val length = parcel.readInt()
                        val result = ArrayList<Int>(length)
                        for (i in 0 until length) {
                            result.add(parcel.readInt())
                        }
                        result
                    },
                    splitOption = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SplitOption.CREATOR.createFromParcel(parcel)
                    },
                    sales = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val result = ArrayList<Sale>(length)
                        for (i in 0 until length) {
                            result.add(Sale.CREATOR.createFromParcel(parcel))
                        }
                        result
                    },
                    event = parcel.readParcelable(MarketplaceListing::class.java.classLoader),
                    ticketGroup = parcel.readParcelable(MarketplaceListing::class.java.classLoader),
                    marketplaceIds = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val result = ArrayList<MarketplaceId>(length)
                        for (i in 0 until length) {
                            result.add(MarketplaceId.valueOf(parcel.readString()!!))
                        }
                        result
                    }
                )
            }

            // Supplies an array of the requested size, filled with null, for Parcel's array
            // reading.
            override fun newArray(size: Int): Array<MarketplaceListing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
