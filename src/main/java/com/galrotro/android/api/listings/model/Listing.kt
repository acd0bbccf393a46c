/*
 * Listing holds one ticket listing's data and is made Parcelable by hand. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in the same order, so
 * the two must always be edited together. Nullable nested objects are preceded by an int flag, 0
 * for null and 1 for present. Lists and the set are written as a count followed by their elements,
 * and booleans are written as ints.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Listing(
    val id: String,
    val brokerNotes: String?,
    val fees: BigDecimal?,
    val dealQuality: DealQuality,
    val eligibleForPromo: Boolean,
    val isEticket: Boolean,
    val mapKey: MapKey?,
    val market: Market,
    val galroTroAddedNotes: String?,
    val quantity: Long,
    val groupKey: String,
    val groupRank: Long,
    val seatLocation: SeatLocation,
    val splits: List<Long>,
    val isVerifiedPrimary: Boolean,
    val warnings: List<ListingWarning>,
    val pricing: Pricing,
    val mark: ListingMark?,
    val priceType: ListingsPackage?,
    val isWheelchairAccessible: Boolean,
    val adaInfo: AdaInfo?,
    val obstructedView: ObstructedViewInfo?,
    val seatInfo: SeatInfo?,
    val returnPolicy: ReturnPolicy?,
    val seatViews: SeatViews?,
    val seatDetails: List<SeatDetail>?,
    val collections: Set<PillData.Collection>,
) : Parcelable {
    /**
     * Returning 0 tells Android that no field carries special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(this.id)
        dest.writeString(this.brokerNotes)
        // fees goes through Java serialization, which accepts null, and is cast back to
        // BigDecimal? on read.
        dest.writeSerializable(this.fees)
        this.dealQuality.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (this.eligibleForPromo) 1 else 0)
        dest.writeInt(if (this.isEticket) 1 else 0)
        // When mapKey is null only the 0 flag is written, so the reader's readInt() == 0 yields
        // null and reads nothing more for this field.
        if (mapKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.mapKey.writeToParcel(dest, flags)
        }
        this.market.writeToParcel(dest, flags)
        dest.writeString(this.galroTroAddedNotes)
        dest.writeLong(this.quantity)
        dest.writeString(this.groupKey)
        dest.writeLong(this.groupRank)
        // writeParcelable also records the class name, which is why the reader passes a class
        // loader. The direct writeToParcel calls write no type information and are matched by a
        // specific CREATOR instead.
        dest.writeParcelable(this.seatLocation, flags)
        // splits is written as its size followed by each value, so [2, 4] becomes the int 2 and
        // then the longs 2 and 4.
        dest.writeInt(this.splits.size)
        this.splits.forEach { dest.writeLong(it) }
        dest.writeInt(if (this.isVerifiedPrimary) 1 else 0)
        dest.writeInt(this.warnings.size)
        this.warnings.forEach { dest.writeParcelable(it, flags) }
        this.pricing.writeToParcel(dest, flags)
        if (mark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.mark.writeToParcel(dest, flags)
        }
        if (priceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.priceType.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isWheelchairAccessible) 1 else 0)
        if (adaInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.adaInfo.writeToParcel(dest, flags)
        }
        if (obstructedView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.obstructedView.writeToParcel(dest, flags)
        }
        if (seatInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.seatInfo.writeToParcel(dest, flags)
        }
        // returnPolicy has no explicit flag because writeParcelable itself encodes null, and
        // readParcelable returns null for that case.
        dest.writeParcelable(this.returnPolicy, flags)
        if (seatViews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.seatViews.writeToParcel(dest, flags)
        }
        // A present list writes two ints, the flag and then the size, so null writes 0 while an
        // empty list writes 1 and then 0. The two cases survive the round trip distinctly.
        if (seatDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.seatDetails.size)
            this.seatDetails.forEach { it.writeToParcel(dest, flags) }
        }
        // The set is written in iteration order and rebuilt with toSet, so element order after
        // reading follows the written order.
        dest.writeInt(this.collections.size)
        collections.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Listing> {
                // Each read consumes the next value in the stream, so the argument order here must
                // match the write order above. A single mismatch shifts every later read onto the
                // wrong data.
                override fun createFromParcel(source: Parcel): Listing =
                    Listing(
                        id = source.readString()!!,
                        brokerNotes = source.readString(),
                        fees = source.readSerializable() as BigDecimal?,
                        dealQuality = DealQuality.CREATOR.createFromParcel(source),
                        eligibleForPromo = source.readInt() != 0,
                        isEticket = source.readInt() != 0,
                        mapKey = if (source.readInt() == 0) null else MapKey.CREATOR.createFromParcel(source),
                        market = Market.CREATOR.createFromParcel(source),
                        galroTroAddedNotes = source.readString(),
                        quantity = source.readLong(),
                        groupKey = source.readString()!!,
                        groupRank = source.readLong(),
                        seatLocation = source.readParcelable(Listing::class.java.classLoader)!!,
                        splits = List(source.readInt()) { source.readLong() },
                        isVerifiedPrimary = source.readInt() != 0,
                        warnings =
                            List(source.readInt()) {
                                // The !! throws if a null warning comes back, which cannot happen
                                // for data written by writeToParcel because warnings holds
                                // non-null elements.
                                source.readParcelable(Listing::class.java.classLoader)!!
                            },
                        pricing = Pricing.CREATOR.createFromParcel(source),
                        mark = if (source.readInt() == 0) null else ListingMark.CREATOR.createFromParcel(source),
                        priceType =
                            if (source.readInt() == 0) null else ListingsPackage.CREATOR.createFromParcel(source),
                        isWheelchairAccessible = source.readInt() != 0,
                        adaInfo = if (source.readInt() == 0) null else AdaInfo.CREATOR.createFromParcel(source),
                        obstructedView =
                            if (source.readInt() == 0) null else ObstructedViewInfo.CREATOR.createFromParcel(source),
                        seatInfo = if (source.readInt() == 0) null else SeatInfo.CREATOR.createFromParcel(source),
                        returnPolicy = source.readParcelable(Listing::class.java.classLoader),
                        seatViews =
                            if (source.readInt() == 0) null else SeatViews.CREATOR.createFromParcel(source),
                        seatDetails =
                            if (source.readInt() == 0) {
                                // A 0 flag means seatDetails was null, and no size int follows it
                                // in the stream.
                                null
                            } else {
                                List(source.readInt()) { SeatDetail.CREATOR.createFromParcel(source) }
                            },
                        collections =
                            List(source.readInt()) { PillData.Collection.CREATOR.createFromParcel(source) }
                                .toSet(),
                    )

                // The array is created filled with nulls, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<Listing?> = arrayOfNulls(size)
            }
    }
}
