/*
 * Holds the fields sent to create a marketplace listing: Gson maps the properties to the
 * snake_case JSON keys, and Parcelable lets the object be passed between Android components.
 * writeToParcel writes each property in constructor order, and CREATOR reads them back in that
 * same order with matching reader calls. Adding, removing or reordering a property means changing
 * both sides at the same position.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MarketplaceListingRequest(
    @SerializedName("ticket_group_id")
    var ticketGroupId: String,

    @SerializedName("event_id")
    var eventId: Long,

    var quantity: Int,

    @SerializedName("price_per_ticket")
    var pricePerTicket: BigDecimal,

    @SerializedName("price_per_ticket_mode")
    var pricePerTicketMode: String,

    @SerializedName("ticket_ids")
    var ticketIds: List<String>,

    @SerializedName("split_type")
    var splitType: String?,

    @SerializedName("user_marketplace_ids")
    var marketplaceIds: List<String>,

    @SerializedName("payout_method_id")
    val payoutMethodId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketGroupId)
        out.writeLong(eventId)
        out.writeInt(quantity)
        // BigDecimal has no Parcel primitive, so it goes through Java serialization here and is
        // cast back to BigDecimal in createFromParcel.
        out.writeSerializable(pricePerTicket)
        out.writeString(pricePerTicketMode)
        out.writeStringList(ticketIds)
        // splitType is nullable; writeString records a null, which readString hands back on the
        // read side.
        out.writeString(splitType)
        out.writeStringList(marketplaceIds)
        out.writeString(payoutMethodId)
    }

    /**
     * Each read below must match the write at the same position in writeToParcel, for example the
     * Long eventId second and the Int quantity third.
     */
    companion object { @JvmField val CREATOR: Parcelable.Creator<MarketplaceListingRequest> = object: Parcelable.Creator<MarketplaceListingRequest> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = MarketplaceListingRequest(
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingRequest>(size)
    }}

}
