/*
 * PurchaseProduct carries one checkout listing with its add-ons, bundle items, price types, seat
 * options and return policy. Gson fills it from JSON, using the snake_case keys given in
 * SerializedName. Parcelable lets Android pass it between components. Each type writes its fields
 * to a Parcel in a fixed order, and its CREATOR reads them back in that same order, so any change
 * to one side must be mirrored on the other. Lists go out as a count followed by each element, and
 * nullable nested objects are preceded by a 0/1 presence marker.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson keeps these defaults for keys missing from the JSON. The fields are vars, so checkout
 * code can change a product after parsing.
 */
data class PurchaseProduct(
    @SerializedName("listing_id")
    var listingId: String? = null,
    @SerializedName("event_id")
    var eventId: Long = 0L,

    // Listing info
    var quantity: Int = 0,
    var price: BigDecimal? = null,
    var fees: BigDecimal? = null,
    var row: String? = null,
    var section: String? = null,
    var notes: String? = null,
    @SerializedName("add_ons")
    var addOns: List<AddOn> = emptyList(),
    @SerializedName("selected_add_ons")
    var selectedAddOns: List<SelectedAddOn> = emptyList(),
    @SerializedName("bundle_items")
    var bundleItems: List<BundleItem> = emptyList(),
    @SerializedName("price_types")
    var priceTypes: List<PriceType>? = null,
    @SerializedName("seat_options")
    var seatOptions: List<SeatOption> = emptyList(),
    @SerializedName("selected_seat_option")
    var selectedSeat: SeatOption? = null,

    // Return policy
    @SerializedName("return_policy")
    var _returnPolicy: ReturnPolicy? = null,
    @SerializedName("rich_return_ineligible_text")
    var _ineligibleForReturn: String? = null
) : Parcelable {

    // Use this instead of _returnPolicy; falls back to DontShow when no policy is set
    val returnPolicy: ReturnPolicy
        get() = _returnPolicy ?: ReturnPolicy.DontShow

    /**
     * The write order here is the parcel format. createFromParcel reads the same sequence, and a
     * single swapped or extra field shifts every value that follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(listingId)
            writeLong(eventId)
            writeInt(quantity)
            // BigDecimal is written as a Serializable, which also encodes null, so a missing price
            // or fee comes back as null rather than zero.
            writeSerializable(price)
            writeSerializable(fees)
            writeString(row)
            writeString(section)
            writeString(notes)
            // Each list is written as its size and then its elements. The reader passes that size
            // to MutableList, which calls the element CREATOR once per slot.
            writeInt(addOns.size)
            addOns.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(selectedAddOns.size)
            selectedAddOns.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(bundleItems.size)
            bundleItems.forEach {
                it.writeToParcel(this, flags)
            }
            // The leading marker separates a null list from an empty one: null writes [0], an
            // empty list writes [1, 0], and two price types write [1, 2, first, second].
            priceTypes.let { priceTypes ->
                if (priceTypes == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(priceTypes.size)
                    priceTypes.forEach {
                        it.writeToParcel(this, flags)
                    }
                }
            }
            writeInt(seatOptions.size)
            seatOptions.forEach {
                it.writeToParcel(this, flags)
            }
            // Uses the same presence marker as priceTypes: null writes [0], and a seat writes 1
            // followed by the SeatOption fields.
            selectedSeat.let { selectedSeat ->
                if (selectedSeat == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    selectedSeat.writeToParcel(this, flags)
                }
            }
            // writeParcelable records the concrete class name, so it can restore whichever
            // ReturnPolicy subclass was stored. For this reason the reader must supply a class
            // loader.
            writeParcelable(_returnPolicy, flags)
            writeString(_ineligibleForReturn)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseProduct> {

            @Suppress("UNNEEDED_SAFE_CALL")
            override fun createFromParcel(parcel: Parcel): PurchaseProduct {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so the order of this argument list is the read order and must match
                // writeToParcel exactly.
                return with(parcel) {
                    PurchaseProduct(
                        listingId = readString(),
                        eventId = readLong(),
                        quantity = readInt(),
                        price = readSerializable() as BigDecimal?,
                        fees = readSerializable() as BigDecimal?,
                        row = readString(),
                        section = readString(),
                        notes = readString(),
                        addOns = MutableList(readInt()) { AddOn.CREATOR.createFromParcel(this) },
                        selectedAddOns = MutableList(readInt()) { SelectedAddOn.CREATOR.createFromParcel(this) },
                        bundleItems = MutableList(readInt()) { BundleItem.CREATOR.createFromParcel(this) },
                        priceTypes = if (readInt() == 0) {
                            // A marker of 0 means the list was null and nothing else was written
                            // for it.
                            null
                        } else {
                            // A marker of 1 is followed by a count, which then sizes the list of
                            // PriceType elements.
                            MutableList(readInt()) { PriceType.CREATOR.createFromParcel(this) }
                        },
                        seatOptions = MutableList(readInt()) { SeatOption.CREATOR.createFromParcel(this) },
                        selectedSeat = if (readInt() == 0) {
                            // The seat marker works the same way: 0 means no selected seat and no
                            // more seat data to read.
                            null
                        } else {
                            // With a marker of 1, exactly one SeatOption follows; this is a single
                            // object, not a list.
                            SeatOption.CREATOR.createFromParcel(this)
                        },
                        _returnPolicy = readParcelable(PurchaseProduct::class.java.classLoader),
                        _ineligibleForReturn = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<PurchaseProduct?> = arrayOfNulls(size)
        }
    }

    /**
     * ReturnPolicy is a closed set of three variants: Eligible with its display texts, Ineligible
     * with one text, and DontShow, the fallback that returnPolicy uses when no policy is set. Each
     * variant parcels itself through its own CREATOR.
     */
    sealed class ReturnPolicy : Parcelable {

        /**
         * The SerializedName values map the lowercase JSON strings to these constants. Parceling
         * instead stores the constant name, such as "ELIGIBLE".
         */
        enum class Type {
            @SerializedName("eligible")
            ELIGIBLE,
            @SerializedName("ineligible")
            INELIGIBLE
        }

        /**
         * id, returnUntil and the four display strings have no defaults, so callers must supply
         * all of them. type defaults to ELIGIBLE.
         */
        data class Eligible(
            val id: Long,
            val type: Type = Type.ELIGIBLE,
            @SerializedName("eligible_for_return_until_utc")
            val returnUntil: Date,
            @SerializedName("summary_display_title")
            val summaryDisplayTitle: String,
            @SerializedName("summary_display_body")
            val summaryDisplayBody: String,
            @SerializedName("detail_display_title")
            val detailDisplayTitle: String,
            @SerializedName("rich_detail_display_body")
            val detailDisplayBody: String
        ) : ReturnPolicy(), Parcelable {

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeLong(id)
                    writeString(type.name)
                    // The Date is written as a Serializable and cast back to Date when read, so it
                    // keeps its exact millisecond value.
                    writeSerializable(returnUntil)
                    writeString(summaryDisplayTitle)
                    writeString(summaryDisplayBody)
                    writeString(detailDisplayTitle)
                    writeString(detailDisplayBody)
                }
            }

            companion object CREATOR : Parcelable.Creator<Eligible> {

                @Suppress("UNNEEDED_SAFE_CALL")
                override fun createFromParcel(parcel: Parcel): Eligible {
                    return with(parcel) {
                        Eligible(
                            id = readLong(),
                            type = Type.valueOf(readString()!!),
                            returnUntil = readSerializable() as Date,
                            summaryDisplayTitle = readString()!!,
                            summaryDisplayBody = readString()!!,
                            detailDisplayTitle = readString()!!,
                            detailDisplayBody = readString()!!
                        )
                    }
                }

                override fun newArray(size: Int): Array<Eligible?> = arrayOfNulls(size)
            }
        }

        /**
         * Ineligible keeps only a type and the rich ineligible text, and type defaults to
         * INELIGIBLE.
         */
        data class Ineligible(
            val type: Type = Type.INELIGIBLE,
            @SerializedName("rich_return_ineligible_text")
            val ineligibleText: String
        ) : ReturnPolicy(), Parcelable {

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    // The enum is stored by name and restored with Type.valueOf, so renaming a
                    // constant breaks reading parcels written with the old name.
                    writeString(type.name)
                    writeString(ineligibleText)
                }
            }

            companion object CREATOR : Parcelable.Creator<Ineligible> {

                @Suppress("UNNEEDED_SAFE_CALL")
                override fun createFromParcel(parcel: Parcel): Ineligible {
                        return with(parcel) {
                        Ineligible(
                            type = Type.valueOf(readString()!!),
                            ineligibleText = readString()!!
                        )
                    }
                }

                override fun newArray(size: Int): Array<Ineligible?> = arrayOfNulls(size)
            }
        }

        /**
         * DontShow is a singleton, so it has no state to preserve.
         */
        object DontShow : ReturnPolicy(), Parcelable {
            @Suppress("UNUSED_EXPRESSION")
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A single int is written so the object still has a payload. The CREATOR reads
                // that int and discards it.
                with(parcel) { writeInt(1) }
            }
            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<DontShow> {
                // The int is consumed to keep the parcel position aligned, and the shared instance
                // is returned, so identity checks against DontShow still hold after a round trip.
                override fun createFromParcel(parcel: Parcel) = parcel.readInt().let {
                    DontShow
                }

                override fun newArray(size: Int) = arrayOfNulls<DontShow>(size)
            }
        }
    }

    /**
     * Only description and _eventId can be null. The other strings and both lists default to empty
     * values.
     */
    data class AddOn(
        val description: String? = "",
        @SerializedName("event_id")
        var _eventId: String? = null,
        val guid: String = "",
        val id: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        val name: String = "",
        @SerializedName("price_types")
        val priceTypes: List<PriceType> = emptyList(),
        val title: String = "",
        @SerializedName("valid_splits")
        val validSplits: List<Int> = emptyList()
    ) : Parcelable {
        /**
         * Returns an empty string instead of null when the JSON had no event_id.
         */
        val eventId: String
            get() = _eventId ?: ""

        /**
         * Written in the same count-then-elements style as PurchaseProduct. The expression body
         * evaluates to Unit, which matches the override.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(description)
            writeString(_eventId)
            writeString(guid)
            writeString(id)
            writeString(imageUrl)
            writeString(name)
            writeInt(priceTypes.size)
            priceTypes.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeString(title)
            // validSplits is written as its size followed by one raw int per entry, and the reader
            // rebuilds it with MutableList(readInt()) { readInt() }.
            writeInt(validSplits.size)
            validSplits.forEach {
                writeInt(it)
            }
        }

        override fun describeContents() = 0

        /**
         * AddOn.PriceType is a different type from the outer PurchaseProduct.PriceType. It holds
         * price ranges rather than one price. By default the minimums start at Int.MAX_VALUE
         * (2147483647) and the maximums at zero, so an untouched range has its minimum above its
         * maximum.
         */
        data class PriceType(
            val default: Boolean = false,
            val id: String = "",
            val label: String = "",
            var maxPrice: BigDecimal = BigDecimal.ZERO,
            var maxPriceWithFees: BigDecimal = BigDecimal.ZERO,
            var minPrice: BigDecimal = Int.MAX_VALUE.toBigDecimal(),
            var minPriceWithFees: BigDecimal = Int.MAX_VALUE.toBigDecimal()
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    // The boolean is stored as an int, 1 or 0, and read back as true for any
                    // nonzero value.
                    writeInt(if (default) 1 else 0)
                    writeString(id)
                    writeString(label)
                    writeSerializable(maxPrice)
                    writeSerializable(maxPriceWithFees)
                    writeSerializable(minPrice)
                    writeSerializable(minPriceWithFees)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PriceType> {
                    @Suppress("UNNEEDED_SAFE_CALL")
                    override fun createFromParcel(parcel: Parcel): PriceType {
                        return with(parcel) {
                            PriceType(
                                default = (readInt() != 0),
                                id = readString()!!,
                                label = readString()!!,
                                maxPrice = readSerializable() as BigDecimal,
                                maxPriceWithFees = readSerializable() as BigDecimal,
                                minPrice = readSerializable() as BigDecimal,
                                minPriceWithFees = readSerializable() as BigDecimal
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<PriceType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<AddOn> {

            @Suppress("UNNEEDED_SAFE_CALL")
            override fun createFromParcel(parcel: Parcel): AddOn {
                return with(parcel) {
                    // description and _eventId are read without !!, matching their nullable types.
                    // Every other string is required and throws when null.
                    AddOn(
                        description = readString(),
                        _eventId = readString(),
                        guid = readString()!!,
                        id = readString()!!,
                        imageUrl = readString()!!,
                        name = readString()!!,
                        priceTypes = MutableList(readInt()) { PriceType.CREATOR.createFromParcel(this) },
                        title = readString()!!,
                        validSplits = MutableList(readInt()) { readInt() }
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<AddOn>(size)
        }
    }

    /**
     * SelectedAddOn is a flat record of an add-on choice, tied by priceTypeId, eventId and guid,
     * with its quantity. Every string defaults to empty.
     */
    data class SelectedAddOn(
        val id: String = "",
        @SerializedName("price_type_id")
        val priceTypeId: String = "",
        @SerializedName("event_id")
        val eventId: String = "",
        val guid: String = "",
        val quantity: Int = 0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(priceTypeId)
                writeString(eventId)
                writeString(guid)
                writeInt(quantity)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SelectedAddOn> {

            @Suppress("UNNEEDED_SAFE_CALL")
            override fun createFromParcel(parcel: Parcel): SelectedAddOn {
                return with(parcel) {
                    SelectedAddOn(
                        id = readString()!!,
                        priceTypeId = readString()!!,
                        eventId = readString()!!,
                        guid = readString()!!,
                        quantity = readInt()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<SelectedAddOn>(size)
        }
    }

    /**
     * Every BundleItem field is nullable and read with plain readString, so nulls survive the
     * round trip unchanged.
     */
    data class BundleItem(
        val id: String?,
        @SerializedName("prompt_id")
        val promptId: String?,
        @SerializedName("type")
        val type: String?,
        val description: String?,
        @SerializedName("price_type_description")
        val priceTypeDescription: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(promptId)
                writeString(type)
                writeString(description)
                writeString(priceTypeDescription)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<BundleItem> {

            @Suppress("UNNEEDED_SAFE_CALL")
            override fun createFromParcel(parcel: Parcel): BundleItem {
                return with(parcel) {
                    BundleItem(
                        id = readString(),
                        promptId = readString(),
                        type = readString(),
                        description = readString(),
                        priceTypeDescription = readString()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<BundleItem>(size)
        }
    }

    /**
     * name, id and quantity are required. fees, price, packageType, default and description may be
     * absent.
     */
    data class PriceType(
        val name: String,
        val id: String,
        val quantity: Int,
        val fees: BigDecimal? = null,
        @SerializedName("package_type")
        val packageType: String? = null,
        val price: BigDecimal? = null,
        val default: Boolean? = null,
        val description: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeString(id)
                writeInt(quantity)
                writeSerializable(fees)
                writeString(packageType)
                writeSerializable(price)
                // default is a three-state Boolean, so it gets a presence marker: null writes [0],
                // true writes [1, 1] and false writes [1, 0].
                default?.let {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                } ?: writeInt(0)
                writeString(description)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PriceType> {

            @Suppress("UNNEEDED_SAFE_CALL")
            override fun createFromParcel(parcel: Parcel): PriceType {
                return with(parcel) {
                    PriceType(
                        name = readString()!!,
                        id = readString()!!,
                        quantity = readInt(),
                        fees = readSerializable() as BigDecimal?,
                        packageType = readString(),
                        price = readSerializable() as BigDecimal?,
                        default = if (readInt() == 0) null else readInt() != 0,
                        description = readString()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<PriceType>(size)
        }
    }

    /**
     * A SeatOption holds its seats as a formatted label plus a list of Seat entries. Both booleans
     * are stored as ints.
     */
    data class SeatOption(
        val default: Boolean,
        @SerializedName("is_aisle")
        val isAisle: Boolean,
        @SerializedName("seats_formatted")
        val seatsFormatted: String,
        val seats: List<Seat>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(if (default) 1 else 0)
                writeInt(if (isAisle) 1 else 0)
                writeString(seatsFormatted)
                // The seat count is written before the seats so the reader can size its
                // MutableList before reading each Seat.
                writeInt(seats.size)
                seats.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents() = 0

        /**
         * Seat is a required pair of id and name, and reading it throws if either was written as
         * null.
         */
        data class Seat(
            val id: String,
            val name: String
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(id)
                    writeString(name)
                }
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Seat> {

                override fun createFromParcel(parcel: Parcel): Seat {
                    return with(parcel) {
                        Seat(
                            id = readString()!!,
                            name = readString()!!
                        )
                    }
                }

                override fun newArray(size: Int) = arrayOfNulls<Seat>(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<SeatOption> {

            @Suppress("UNNEEDED_SAFE_CALL")
            override fun createFromParcel(parcel: Parcel): SeatOption {
                return with(parcel) {
                    SeatOption(
                        default = readInt() != 0,
                        isAisle = readInt() != 0,
                        seatsFormatted = readString()!!,
                        seats = MutableList(readInt()) { Seat.CREATOR.createFromParcel(this) }
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<SeatOption>(size)
        }
    }
}
