/*
 * Carries a checkout purchase both ways: Gson maps JSON keys onto the constructor properties
 * through the SerializedName names, and Parcelable support lets a Purchase be flattened into a
 * Parcel and rebuilt. writeToParcel writes the properties in declaration order and the private
 * Parcel constructor reads them back in that same order, so the two must change together. Nullable
 * values without their own null handling get a leading int flag, lists also get a count, and
 * nested checkout types delegate to their own writeToParcel and CREATOR. CREATOR is what Android
 * calls to rebuild an instance.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal

/**
 * Every property is a var; adding one means adding a matching read in the Parcel constructor and a
 * matching write in writeToParcel at the same position.
 */
data class Purchase(
    var id: Long?,
    var market: String?,
    @SerializedName("click_id")
    var clickId: Long,
    @SerializedName("sgp")
    var galroTroBasePrice: BigDecimal?,
    @SerializedName("fbp")
    var forceBasePricing: Boolean?,
    @JvmField
    var event: Event?,
    var contact: PurchaseContact?,
    var product: PurchaseProduct?,
    @SerializedName("market_details")
    var marketDetails: MarketDetails?,
    @SerializedName("line_items")
    var lineItems: List<LineItem>?,
    @SerializedName("payment")
    var paymentMethod: PurchasePayment?,
    @SerializedName("delivery_method")
    var deliveryMethod: PurchaseDelivery?,
    @SerializedName("order_id")
    var orderId: String?,
    @SerializedName("market_specific_fields")
    var requestMarketSpecificFields: PurchaseRequestMarketSpecificFields?,
    @SerializedName("status_details")
    var statusDetails: PurchaseStatus?,
    @JvmField
    var fulfillment: Fulfillment?,
    @SerializedName("timeline_entries")
    var timelineEntries: List<TimelineEntry>?,
    var acknowledgements: List<Acknowledgement>?,
    var client: Client?,
    @SerializedName("tax_transaction_code")
    var taxTransactionCode: String?,
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(Purchase::class.java.classLoader),
        if (parcel.readInt() == 0) null else PurchaseContact.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PurchaseProduct.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarketDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<LineItem>().apply {
            // The count written by writeToParcel decides how many LineItem records are read; e.g.
            // a flag 1 followed by 2 reads two items, while a flag 0 gives null rather than an
            // empty list.
            repeat(parcel.readInt()) {
                add(LineItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else PurchasePayment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PurchaseDelivery.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PurchaseRequestMarketSpecificFields.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PurchaseStatus.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Purchase::class.java.classLoader),
        if (parcel.readInt() == 0) null else ArrayList<TimelineEntry>().apply {
            repeat(parcel.readInt()) {
                add(TimelineEntry.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Acknowledgement>().apply {
            repeat(parcel.readInt()) {
                // Each acknowledgement was written with writeParcelable, so it is read back the
                // same way with this class's loader; the non-null assertion throws if an entry
                // comes back null.
                add(parcel.readParcelable(Purchase::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else Client.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * The layout must mirror the Parcel constructor field for field; adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.also { param ->
            when (param) {
                // A lone 0 marks a null id; a present id writes 1 then the long, so id 42 becomes
                // the pair 1, 42.
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeLong(param)
                }
            }
        }
        // writeString and readString carry null themselves, so market, orderId and
        // taxTransactionCode need no extra flag.
        parcel.writeString(market)
        parcel.writeLong(clickId)
        // The BigDecimal goes through Java serialization, which also records null, and is cast
        // back to BigDecimal? on read.
        parcel.writeSerializable(galroTroBasePrice)
        forceBasePricing.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The Boolean is stored as an int after its presence flag: true becomes 1, 1,
                    // false becomes 1, 0 and null a lone 0.
                    parcel.writeInt(if (param) 1 else 0)
                }
            }
        }
        // writeParcelable stores the concrete class with the data, so event is read with
        // readParcelable rather than a specific CREATOR; fulfillment uses the same path.
        parcel.writeParcelable(event, flags)
        contact.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // Nested types write only their own fields; after seeing the flag 1, the
                    // reader calls that type's CREATOR.createFromParcel directly.
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        product.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        marketDetails.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        lineItems.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The size comes before the elements so the reader knows how many to read; an
                    // empty list writes 1, 0 and reads back as an empty list, not as null.
                    parcel.writeInt(param.size)
                    param.forEach { listElement ->
                        listElement.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        paymentMethod.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        deliveryMethod.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(orderId)
        requestMarketSpecificFields.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        statusDetails.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeParcelable(fulfillment, flags)
        timelineEntries.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(param.size)
                    param.forEach { listElement ->
                        listElement.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        acknowledgements.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(param.size)
                    // Unlike line items and timeline entries, each acknowledgement goes through
                    // writeParcelable, which matches the readParcelable used for them in the
                    // constructor.
                    param.forEach { listElement ->
                        parcel.writeParcelable(listElement, flags)
                    }
                }
            }
        }
        client.also { param ->
            when (param) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    param.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(taxTransactionCode)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = object : Parcelable.Creator<Purchase> {
            // Delegates to the private Parcel constructor, so field order is defined only there
            // and in writeToParcel.
            override fun createFromParcel(source: Parcel): Purchase = Purchase(source)
            override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
        }
    }
}
