/*
 * ApiListing is one ticket listing, mapped from JSON by Gson through short `@SerializedName` keys,
 * that can also be flattened into an Android `Parcel`. `writeToParcel` writes every constructor
 * field in declaration order. `CREATOR.createFromParcel` reads them back positionally in the same
 * order, straight into the constructor's arguments, so the two methods must always be edited
 * together. Nullable lists, maps and boxed longs carry a 0/1 presence int before their payload,
 * and booleans travel as ints. `BigDecimal` values go through Java serialization, while nested
 * deal-quality and warning objects delegate to their own parcel code.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A class representing an individual listing.
 */
data class ApiListing(
    @SerializedName("ada")
    val aDADetails: String? = null,
    @SerializedName("adt")
    val aDASubtypes: List<String?>? = null,
    @SerializedName("d")
    val brokerNotes: String? = null,
    @SerializedName("co")
    val coordinates: Map<String, Long?>? = null,
    @SerializedName("dq")
    val dealQuality: ApiDealQuality,
    @SerializedName("dm")
    val deliveryMethod: String,
    @SerializedName("dp")
    val displayPrice: Long,
    @SerializedName("df")
    val displayFees: Long,
    @SerializedName("f")
    val fees: BigDecimal,
    @SerializedName("rf")
    val formattedRow: String? = null,
    @SerializedName("sf")
    val formattedSection: String? = null,
    @SerializedName("gr")
    val groupRanking: Long,
    @SerializedName("gk")
    val groupingKey: String,
    @SerializedName("h")
    val hidden: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("ihd")
    val inHandDate: String,
    @SerializedName("dl")
    val instantDownload: Long,
    @SerializedName("ep")
    val isEligibleForPromo: Boolean,
    @SerializedName("et")
    val isEticket: Boolean,
    @SerializedName("lv")
    val isLimitedView: Boolean,
    @SerializedName("sco")
    val isGalroTroCheckoutOnly: Boolean,
    @SerializedName("sif")
    val isSeatInfo: Boolean,
    @SerializedName("vp")
    val isVerifiedPrimary: Boolean,
    @SerializedName("wc")
    val isWheelchairAccessible: Boolean,
    @SerializedName("lvc")
    val limitedViewCaption: String? = null,
    @SerializedName("wn")
    val listingWarnings: List<ApiListingWarning>? = null,
    @SerializedName("mk")
    val mapKey: String? = null,
    @SerializedName("m")
    val market: String,
    @SerializedName("r")
    val normalizedRow: String,
    @SerializedName("s")
    val normalizedSection: String,
    @SerializedName("ptl")
    val packagePriceTypeLabel: String? = null,
    @SerializedName("ptd")
    val packageTypeDescription: String? = null,
    @SerializedName("pu")
    val pickupOnly: Long,
    @SerializedName("p")
    val price: Long,
    @SerializedName("pf")
    val priceFees: BigDecimal,
    @SerializedName("ppt")
    val pricingPackageType: String? = null,
    @SerializedName("q")
    val quantity: Long,
    @SerializedName("rp")
    val returnPolicyId: Long? = null,
    @SerializedName("sd")
    val seatDetailIds: List<Long?>? = null,
    @SerializedName("sg")
    val galroTroAddedNotes: String? = null,
    @SerializedName("sgp")
    val galroTroBasePrice: BigDecimal,
    @SerializedName("sgd")
    val galroTroDisplayPrice: Long,
    @SerializedName("sgf")
    val galroTroFees: BigDecimal,
    @SerializedName("sic")
    val seatInfoCaption: String? = null,
    @SerializedName("fi")
    val seatViewFlatImageGUID: String? = null,
    @SerializedName("si")
    val seatViewSphericalImageGUID: String? = null,
    @SerializedName("ss")
    val seats: List<String?>? = null,
    @SerializedName("sdbi")
    val sellerDirectBrokerId: Long? = null,
    @SerializedName("sh")
    val shippingFee: Long,
    @SerializedName("spt")
    val splitType: String,
    @SerializedName("sp")
    val splits: List<Long?>,
    @SerializedName("sro")
    val standingRoomOnly: Long,
    @SerializedName("st")
    val stockType: String,
    @SerializedName("shbi")
    val stubhubBrokerId: String? = null,
    @SerializedName("rr")
    val unnormalizedRow: String,
    @SerializedName("sr")
    val unnormalizedSection: String,
    @SerializedName("w")
    val wholesalePrice: BigDecimal? = null,
    @SerializedName("sci")
    val spatialCollectionIds: List<Long?>? = null,
    ) : Parcelable {
        // Returning 0 declares that the flattened form contains no file descriptors.
        override fun describeContents() = 0

    // The parcel has no field names or tags, so the sequence of writes here is the whole format.
    // Inserting, removing or reordering one write without the matching read in `createFromParcel`
    // shifts every later field and corrupts or crashes the read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(aDADetails)
        out.writeStringList(aDASubtypes)
        out.writeString(brokerNotes)
        // A presence flag comes first so the reader can tell null from empty. A null map writes
        // the single int 0, an empty map writes 1 then a count of 0, and a two-entry map writes 1,
        // 2, then key/long pairs.
        if (coordinates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(coordinates.size)
            for (entry in coordinates) {
                out.writeString(entry.key)
                // Values are written as primitive longs, so every value in the map must be
                // non-null at parcel time even though the type allows null.
                out.writeLong(entry.value!!)
            }
        }
        // The nested object is written inline with no presence flag, because the field is
        // non-null. `ApiDealQuality.CREATOR` reads it back at the same position and must consume
        // exactly what this writes.
        dealQuality.writeToParcel(out, flags)
        out.writeString(deliveryMethod)
        out.writeLong(displayPrice)
        out.writeLong(displayFees)
        // `BigDecimal` has no dedicated parcel method, so it is written as a Serializable and cast
        // back on read.
        out.writeSerializable(fees)
        out.writeString(formattedRow)
        out.writeString(formattedSection)
        out.writeLong(groupRanking)
        out.writeString(groupingKey)
        out.writeLong(hidden)
        out.writeString(id)
        out.writeString(inHandDate)
        out.writeLong(instantDownload)
        // Each boolean becomes an int, 1 or 0. The reader treats any nonzero int as true, so the
        // seven flags must stay in this order.
        out.writeInt(if (isEligibleForPromo) 1 else 0)
        out.writeInt(if (isEticket) 1 else 0)
        out.writeInt(if (isLimitedView) 1 else 0)
        out.writeInt(if (isGalroTroCheckoutOnly) 1 else 0)
        out.writeInt(if (isSeatInfo) 1 else 0)
        out.writeInt(if (isVerifiedPrimary) 1 else 0)
        out.writeInt(if (isWheelchairAccessible) 1 else 0)
        out.writeString(limitedViewCaption)
        // Warnings are written as flag, count, then each warning's own fields back to back with no
        // separators. A mismatch between `ApiListingWarning`'s write and read would misalign every
        // field after this list.
        if (listingWarnings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(listingWarnings.size)
            for (listingwarning in listingWarnings) {
                listingwarning.writeToParcel(out, flags)
            }
        }
        out.writeString(mapKey)
        out.writeString(market)
        out.writeString(normalizedRow)
        out.writeString(normalizedSection)
        out.writeString(packagePriceTypeLabel)
        out.writeString(packageTypeDescription)
        out.writeLong(pickupOnly)
        out.writeLong(price)
        out.writeSerializable(priceFees)
        out.writeString(pricingPackageType)
        out.writeLong(quantity)
        // A boxed long uses a presence int, then the value only when present. For example, 42
        // writes ints 1 and long 42, while null writes only int 0, and the reader checks the flag
        // before reading a long.
        if (returnPolicyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(returnPolicyId)
        }
        // Same layout as coordinates: flag, count, then one primitive long per element, so no
        // element may be null here.
        if (seatDetailIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seatDetailIds.size)
            for (long in seatDetailIds) {
                out.writeLong(long!!)
            }
        }
        out.writeString(galroTroAddedNotes)
        out.writeSerializable(galroTroBasePrice)
        out.writeLong(galroTroDisplayPrice)
        out.writeSerializable(galroTroFees)
        out.writeString(seatInfoCaption)
        out.writeString(seatViewFlatImageGUID)
        out.writeString(seatViewSphericalImageGUID)
        // `writeStringList` records null and element count itself, which is why no manual presence
        // flag is written. `createStringArrayList` is its matching read.
        out.writeStringList(seats)
        if (sellerDirectBrokerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sellerDirectBrokerId)
        }
        out.writeLong(shippingFee)
        out.writeString(splitType)
        // `splits` is non-null, so only a count precedes the elements, with no presence flag. For
        // example, [2, 4] writes 2, 2, 4, and the reader likewise reads the count directly.
        out.writeInt(splits.size)
        for (long in splits) {
            out.writeLong(long!!)
        }
        out.writeLong(standingRoomOnly)
        out.writeString(stockType)
        out.writeString(stubhubBrokerId)
        out.writeString(unnormalizedRow)
        out.writeString(unnormalizedSection)
        // `writeSerializable` accepts null here, and the reader casts to `BigDecimal?` to allow it
        // back.
        out.writeSerializable(wholesalePrice)
        // This is the final field written, so it must remain the final field read.
        if (spatialCollectionIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(spatialCollectionIds.size)
            for (long in spatialCollectionIds) {
                out.writeLong(long!!)
            }
        }
    }

    // `@JvmField` exposes `CREATOR` as a static Java field, which is where the Android Parcelable
    // machinery looks for the creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiListing> =
            object : Parcelable.Creator<ApiListing> {
                // Each constructor argument below is one read, evaluated left to right, so
                // argument position defines read order. The non-null `String` reads use `!!`
                // because the matching writes always wrote a value. The `BigDecimal` casts rely on
                // the object written at that position.
                override fun createFromParcel(parcel: Parcel): ApiListing {
                    return ApiListing(
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else
                            parcel.readInt().let {
                                // Sized to the written count. `LinkedHashMap` keeps entries in the
                                // order they were written, which follows the original map's
                                // iteration order.
                                val coordinates = LinkedHashMap<String, Long>(it)
                                for (i in 0 until it) {
                                    // Keys were written from a `Map<String, ...>`, so the key slot
                                    // is expected to hold a non-null string.
                                    val readString = parcel.readString()!!
                                    val readLong = parcel.readLong()
                                    coordinates[readString] = readLong
                                }
                                coordinates
                            },
                        ApiDealQuality.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else
                            parcel.readInt().let {
                                // The flag has already been read by the enclosing condition, and
                                // `it` is the element count. Each iteration hands the parcel to
                                // the warning's own creator, which advances past one warning.
                                val listingWarnings = ArrayList<ApiListingWarning>(it)
                                for (i in 0 until it) {
                                    listingWarnings.add(
                                        ApiListingWarning.CREATOR.createFromParcel(parcel)
                                    )
                                }
                                listingWarnings
                            },
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString(),
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else
                            parcel.readInt().let {
                                // The loop reads exactly the count written earlier, one long per
                                // element.
                                val seatDetailIds = ArrayList<Long>(it)
                                for (i in 0 until it) {
                                    seatDetailIds.add(parcel.readLong())
                                }
                                seatDetailIds
                            },
                        parcel.readString(),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readLong(),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt().let {
                            // There is no flag check before this `readInt`, mirroring the write
                            // side, where `splits` is always present. For example, ints 2 then
                            // longs 2, 4 rebuild [2, 4].
                            val splits = ArrayList<Long>(it)
                            for (i in 0 until it) {
                                splits.add(parcel.readLong())
                            }
                            splits
                        },
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() == 0) null else
                            parcel.readInt().let {
                                // This is the last read, consuming the trailing flag, count and
                                // longs written at the end of `writeToParcel`.
                                val spatialCollectionIds = ArrayList<Long>(it)
                                for (i in 0 until it) {
                                    spatialCollectionIds.add(parcel.readLong())
                                }
                                spatialCollectionIds
                            }
                    )
                }

                // Used by Parcel when reading typed arrays of listings. It returns an all-null
                // array of the requested size for the caller to fill.
                override fun newArray(size: Int): Array<ApiListing?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
