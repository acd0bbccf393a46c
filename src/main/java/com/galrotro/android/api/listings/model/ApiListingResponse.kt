/*
 * Holds a listings response read from JSON under the keys named in @SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel flattens every field into the
 * Parcel, and CREATOR.createFromParcel rebuilds the object by reading the same values back in the
 * same fixed order. Nothing in the Parcel marks where one field ends, so adding, removing or
 * reordering a field on one side without the other shifts every later read. Nested model types
 * write and read themselves through their own writeToParcel and CREATOR, except the pills, which
 * go through writeParcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Properties that default to null are written behind a presence flag, and mobileCheckouts and
 * saleModes rely on the string-list calls to handle null; every other property is written as-is
 * and must be non-null when the object is parceled.
 */
data class ApiListingResponse(
    @SerializedName("availability") val availability: ApiAvailability,
    @SerializedName("bucket_labels") val bucketLabels: Map<String, String>,
    @SerializedName("display_return_policy_id") val displayReturnPolicyId: Long? = null,
    @SerializedName("experiments") val experiments: List<ApiExperiment>,
    @SerializedName("best_seat_sort_enabled") val isBestSeatSortEnabled: Boolean,
    @SerializedName("deal_quality") val isDealQuality: Boolean,
    @SerializedName("promo_codes_enabled") val isPromoCodesEnabled: Boolean,
    @SerializedName("listings") val listings: List<ApiListing>,
    @SerializedName("markets") val markets: List<ApiMarket>? = null,
    @SerializedName("marks") val marks: List<ApiMark>,
    @SerializedName("mobile_checkouts") val mobileCheckouts: List<String>? = null,
    @SerializedName("pills") val pills: List<ApiPillFilter>? = null,
    @SerializedName("plural_bucket_labels") val pluralBucketLabels: Map<String, String>,
    @SerializedName("pretty_seller_names") val prettySellerNames: Map<String, String>,
    @SerializedName("primary_link") val primaryLink: ApiPrimaryLink? = null,
    @SerializedName("return_ineligible_text") val returnIneligibleText: String,
    @SerializedName("return_policies") val returnPolicies: List<ApiReturnPolicy>? = null,
    @SerializedName("sale_modes") val saleModes: List<String>? = null,
    @SerializedName("seat_details") val seatDetails: Map<String, ApiSeatDetails>? = null,
    @SerializedName("seatviews") val seatviews: Map<String, Map<String, String>>,
    @SerializedName("static_map_uri_formats") val staticMapUriFormats: Map<String, String>,
    @SerializedName("tracking") val trackingInfo: ApiTrackingInfo? = null
) : Parcelable {
    // Returning 0 reports that the flattened contents carry no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order; createFromParcel reads them back in exactly this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested availability is written in place, and ApiAvailability.CREATOR must consume
        // exactly what it writes so the next field lines up.
        availability.writeToParcel(dest, flags)
        // Each map is written as its entry count followed by key/value pairs, so {"a":"1","b":"2"}
        // becomes 2, "a", "1", "b", "2".
        dest.writeInt(bucketLabels.size)
        for ((k, v) in bucketLabels) {
            dest.writeString(k)
            dest.writeString(v)
        }
        // Nullable values get a presence int first: null writes only 0, while 42 writes 1 followed
        // by the long 42.
        if (displayReturnPolicyId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(displayReturnPolicyId)
        }
        dest.writeInt(experiments.size)
        for (v in experiments) v.writeToParcel(dest, flags)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isBestSeatSortEnabled) 1 else 0)
        dest.writeInt(if (isDealQuality) 1 else 0)
        dest.writeInt(if (isPromoCodesEnabled) 1 else 0)
        dest.writeInt(listings.size)
        for (v in listings) v.writeToParcel(dest, flags)
        if (markets == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(markets.size)
            for (v in markets) v.writeToParcel(dest, flags)
        }
        dest.writeInt(marks.size)
        for (v in marks) v.writeToParcel(dest, flags)
        // writeStringList handles a null list itself, so this field needs no separate presence
        // flag.
        dest.writeStringList(mobileCheckouts)
        if (pills == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(pills.size)
            // writeParcelable also records the object's class name, which is why the reader needs
            // a class loader here.
            for (v in pills) dest.writeParcelable(v, flags)
        }
        dest.writeInt(pluralBucketLabels.size)
        for ((k, v) in pluralBucketLabels) {
            dest.writeString(k)
            dest.writeString(v)
        }
        dest.writeInt(prettySellerNames.size)
        for ((k, v) in prettySellerNames) {
            dest.writeString(k)
            dest.writeString(v)
        }
        if (primaryLink == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            primaryLink.writeToParcel(dest, flags)
        }
        // Written without a flag, so a null value here is read back as null and then fails the
        // reader's non-null assertion.
        dest.writeString(returnIneligibleText)
        if (returnPolicies == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(returnPolicies.size)
            for (v in returnPolicies) v.writeToParcel(dest, flags)
        }
        dest.writeStringList(saleModes)
        if (seatDetails == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(seatDetails.size)
            for ((k, v) in seatDetails) {
                dest.writeString(k)
                v.writeToParcel(dest, flags)
            }
        }
        // The nested map is written as an outer count, then for each key its inner count and
        // pairs, so {"a":{"x":"y"}} becomes 1, "a", 1, "x", "y".
        dest.writeInt(seatviews.size)
        for ((k, v) in seatviews) {
            dest.writeString(k)
            dest.writeInt(v.size)
            for ((k, v1) in v) {
                dest.writeString(k)
                dest.writeString(v1)
            }
        }
        dest.writeInt(staticMapUriFormats.size)
        for ((k, v) in staticMapUriFormats) {
            dest.writeString(k)
            dest.writeString(v)
        }
        // This is the last value written, so it is also the last value createFromParcel reads.
        if (trackingInfo == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            trackingInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiListingResponse> =
            object : Parcelable.Creator<ApiListingResponse> {
                // Named arguments are evaluated in the order they are written, which matches the
                // write order field by field.
                override fun createFromParcel(source: Parcel) = ApiListingResponse(
                    availability = ApiAvailability.CREATOR.createFromParcel(source),
                    bucketLabels = buildMap {
                        repeat(source.readInt()) {
                            // The !! asserts that no key or value is null; the writer only stores
                            // non-null strings for these maps.
                            put(source.readString()!!, source.readString()!!
                            )
                        }
                    },
                    displayReturnPolicyId = when (source.readInt()) {
                        // A presence flag of 0 means nothing follows for this field; any other
                        // value means the long comes next.
                        0 -> {
                            null
                        }
                        else -> {
                            source.readLong()
                        }
                    },
                    experiments = buildList {
                        // Each list is rebuilt by reading its count and then calling the element
                        // CREATOR that many times.
                        repeat(source.readInt()) {
                            add(ApiExperiment.CREATOR.createFromParcel(source)
                            )
                        }
                    },
                    isBestSeatSortEnabled = source.readInt() != 0,
                    isDealQuality = source.readInt() != 0,
                    isPromoCodesEnabled = source.readInt() != 0,
                    listings = buildList {
                        repeat(source.readInt()) {
                            add(ApiListing.CREATOR.createFromParcel(source)
                            )
                        }
                    },
                    markets = when (source.readInt()) {
                        // The inner count is read only when the flag is non-zero, which mirrors
                        // the writer skipping the count for a null list.
                        0 -> {
                            null
                        }
                        else -> {
                            buildList {
                                repeat(source.readInt()) {
                                    add(ApiMarket.CREATOR.createFromParcel(source)
                                    )
                                }
                            }
                        }
                    },
                    marks = buildList {
                        repeat(source.readInt()) {
                            add(ApiMark.CREATOR.createFromParcel(source)
                            )
                        }
                    },
                    mobileCheckouts = source.createStringArrayList(),
                    pills = when (source.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            buildList {
                                repeat(source.readInt()) {
                                    // The class loader of ApiListingResponse is used to resolve
                                    // the class name stored by writeParcelable; a null result
                                    // fails the !! assertion.
                                    add(source.readParcelable<ApiPillFilter>(ApiListingResponse::class.java.classLoader)!!)
                                }
                            }
                        }
                    },
                    pluralBucketLabels = buildMap {
                        repeat(source.readInt()) {
                            put(source.readString()!!, source.readString()!!
                            )
                        }
                    },
                    prettySellerNames = buildMap {
                        repeat(source.readInt()) {
                            put(source.readString()!!, source.readString()!!
                            )
                        }
                    },
                    primaryLink = when (source.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            // The flag decides whether the nested object is present before its
                            // CREATOR is asked to read it.
                            ApiPrimaryLink.CREATOR.createFromParcel(source)
                        }
                    },
                    returnIneligibleText = source.readString()!!,
                    returnPolicies = when (source.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            buildList {
                                repeat(source.readInt()) {
                                    add(ApiReturnPolicy.CREATOR.createFromParcel(source)
                                    )
                                }
                            }
                        }
                    },
                    saleModes = source.createStringArrayList(),
                    seatDetails = when (source.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            buildMap {
                                repeat(source.readInt()) {
                                    // Each entry is read as a key string followed by its
                                    // ApiSeatDetails, matching the writer's key-then-value layout.
                                    put(source.readString()!!,
                                        ApiSeatDetails.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                    },
                    seatviews = buildMap {
                        repeat(source.readInt()) {
                            // The inner buildMap reads its own count, so each outer key gets
                            // exactly the pairs written for it.
                            put(source.readString()!!, buildMap {
                                repeat(source.readInt()) {
                                    put(source.readString()!!, source.readString()!!
                                    )
                                }
                            })
                        }
                    },
                    staticMapUriFormats = buildMap {
                        repeat(source.readInt()) {
                            // buildMap keeps insertion order, so entries come back in the same
                            // iteration order in which they were written.
                            put(source.readString()!!, source.readString()!!
                            )
                        }
                    },
                    trackingInfo = when (source.readInt()) {
                        0 -> {
                            null
                        }
                        else -> {
                            // Reading stops here; any data left after this field belongs to
                            // whoever wrote it and is not consumed.
                            ApiTrackingInfo.CREATOR.createFromParcel(source)
                        }
                    }
                )

                // Creates an array of the requested size, with every slot null, for Parcel calls
                // that read Parcelable arrays.
                override fun newArray(size: Int) = arrayOfNulls<ApiListingResponse>(size)
            }
    }
}
