/*
 * Moves a listings response across an Android Parcel by writing every field in a fixed order and
 * reading it back in the same order in CREATOR. writeToParcel and createFromParcel must stay
 * aligned field by field. Collections are written as an Int count followed by their elements,
 * booleans as 0 or 1, the nullable link behind a presence flag, and enums by their names. Adding,
 * removing or reordering a field on one side only shifts every read that follows it and corrupts
 * the rebuilt object.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class ListingsResponse(
    val listings: List<Listing>,
    val isDealQualityEnabled: Boolean,
    val primaryMarketLink: ApiPrimaryLink?,
    val mobileCheckouts: List<String>,
    val promoCodesEnabled: Boolean,
    val availability: ApiAvailability,
    val saleModes: List<EventSaleMode>,
    val isBestSeatSortEnabled: Boolean,
    val bucketLabels: Map<DealQualityBucket, String>,
    val experiments: List<Experiment>,
    val returnPolicy: ReturnPolicy,
    val adaSubtypes: List<String>,
    val pills: List<Pill>,
    val packages: Set<ListingsPackage>,
    val sectionMapUri: String,
    val rowMapUri: String,
) : Parcelable {

    /**
     * Returns 0 because no contents need special marshalling flags.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(listings.size)
        listings.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isDealQualityEnabled) 1 else 0)
        // Presence marker: 0 means the link is null and nothing more is written for it, 1 means
        // its fields follow; the reader checks this Int before deciding whether to read the link.
        if (primaryMarketLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryMarketLink.writeToParcel(out, flags)
        }
        out.writeStringList(mobileCheckouts)
        out.writeInt(if (promoCodesEnabled) 1 else 0)
        availability.writeToParcel(out, flags)
        out.writeInt(saleModes.size)
        // Enums travel by name, so reading relies on valueOf, which throws if the name is not a
        // constant of EventSaleMode.
        saleModes.forEach { out.writeString(it.name) }
        out.writeInt(if (isBestSeatSortEnabled) 1 else 0)
        // Written as a count and then alternating key name and value; for example, two entries
        // become Int 2 followed by four strings.
        out.writeInt(bucketLabels.size)
        bucketLabels.forEach {
            out.writeString(it.key.name)
            out.writeString(it.value)
        }
        out.writeInt(experiments.size)
        experiments.forEach { it.writeToParcel(out, flags) }
        // Unlike the other nested objects, this goes through writeParcelable, which writes the
        // class name before the data, so the reader must use readParcelable with a class loader
        // rather than a CREATOR directly.
        out.writeParcelable(returnPolicy, flags)
        out.writeStringList(adaSubtypes)
        out.writeInt(pills.size)
        pills.forEach { it.writeToParcel(out, flags) }
        out.writeInt(packages.size)
        packages.forEach { it.writeToParcel(out, flags) }
        out.writeString(sectionMapUri)
        out.writeString(rowMapUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingsResponse> = object : Parcelable.Creator<ListingsResponse> {
            override fun createFromParcel(parcel: Parcel): ListingsResponse {
                // The count is read first so that exactly that many Listing records are consumed
                // before the next field.
                val listingsSize = parcel.readInt()
                val listings = buildList {
                    repeat(listingsSize) { add(Listing.CREATOR.createFromParcel(parcel)) }
                }
                val isDealQualityEnabled = parcel.readInt() != 0
                val primaryMarketLink = if (parcel.readInt() == 0) null else ApiPrimaryLink.CREATOR.createFromParcel(parcel)
                // The !! assumes a non-null list was written, which holds because mobileCheckouts
                // is a non-nullable property.
                val mobileCheckouts = parcel.createStringArrayList()!!
                val promoCodesEnabled = parcel.readInt() != 0
                val availability = ApiAvailability.CREATOR.createFromParcel(parcel)
                val saleModesSize = parcel.readInt()
                val saleModes = buildList {
                    repeat(saleModesSize) { add(EventSaleMode.valueOf(parcel.readString()!!)) }
                }
                val isBestSeatSortEnabled = parcel.readInt() != 0
                val bucketLabelsSize = parcel.readInt()
                val bucketLabels = buildMap<DealQualityBucket, String> {
                    repeat(bucketLabelsSize) {
                        put(
                            /* key = */ DealQualityBucket.valueOf(parcel.readString()!!),
                            /* value = */ parcel.readString()!!,
                        )
                    }
                }
                val experimentsSize = parcel.readInt()
                val experiments = buildList {
                    repeat(experimentsSize) { add(Experiment.CREATOR.createFromParcel(parcel)) }
                }
                // The class loader resolves the class name written by writeParcelable; a null
                // result fails fast through !!.
                val returnPolicy = parcel.readParcelable<ReturnPolicy>(ListingsResponse::class.java.classLoader)!!
                val adaSubtypes = parcel.createStringArrayList()!!
                val pillsSize = parcel.readInt()
                val pills = buildList {
                    repeat(pillsSize) { add(Pill.CREATOR.createFromParcel(parcel)) }
                }
                val packagesSize = parcel.readInt()
                // Elements are read in the order the set iterated when written; equal elements
                // would collapse, so the rebuilt set can be smaller than the written count.
                val packages = buildSet {
                    repeat(packagesSize) { add(ListingsPackage.CREATOR.createFromParcel(parcel)) }
                }
                val sectionMapUri = parcel.readString()!!
                val rowMapUri = parcel.readString()!!

                return ListingsResponse(
                    listings = listings,
                    isDealQualityEnabled = isDealQualityEnabled,
                    primaryMarketLink = primaryMarketLink,
                    mobileCheckouts = mobileCheckouts,
                    promoCodesEnabled = promoCodesEnabled,
                    availability = availability,
                    saleModes = saleModes,
                    isBestSeatSortEnabled = isBestSeatSortEnabled,
                    bucketLabels = bucketLabels,
                    experiments = experiments,
                    returnPolicy = returnPolicy,
                    adaSubtypes = adaSubtypes,
                    pills = pills,
                    packages = packages,
                    sectionMapUri = sectionMapUri,
                    rowMapUri = rowMapUri,
                )
            }

            // Part of the Parcelable.Creator contract; it returns an array of the requested size
            // with every slot null.
            override fun newArray(size: Int): Array<ListingsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
