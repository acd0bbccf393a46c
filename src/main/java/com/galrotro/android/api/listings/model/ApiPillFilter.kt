/*
 * Models the filter pills of a listing as a closed family of Parcelable data classes, with Gson
 * mapping each field to its JSON key through @SerializedName. Every variant overrides display,
 * iconUrl and id from ApiPillFilterBase, and @Parcelize generates the Parcel code so a pill can be
 * put in a Bundle or Intent. Callers tell pills apart by subtype rather than by a kind field.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because this class is sealed, a when over ApiPillFilter can cover every subtype without an else
 * branch.
 */
sealed class ApiPillFilter : Parcelable, ApiPillFilterBase {
    /**
     * Nesting the three prompt variants under one sealed parent lets callers match all of them
     * with a single is Prompt check.
     */
    sealed class Prompt : ApiPillFilter() {
        @Parcelize
        data class Prime(
            @SerializedName("display") override val display: String,
            @SerializedName("icon_url") override val iconUrl: String? = null,
            @SerializedName("id") override val id: Long
        ) : Prompt()

        @Parcelize
        data class Vip(
            @SerializedName("display") override val display: String,
            @SerializedName("icon_url") override val iconUrl: String? = null,
            @SerializedName("id") override val id: Long
        ) : Prompt()

        @Parcelize
        data class Quantity(
            @SerializedName("display") override val display: String,
            @SerializedName("icon_url") override val iconUrl: String? = null,
            @SerializedName("id") override val id: Long
        ) : Prompt()
    }

    /**
     * Only this class and ExpectedValueRange carry metadata, which is non-null and typed
     * differently in each.
     */
    @Parcelize
    data class PriceRange(
        @SerializedName("display") override val display: String,
        @SerializedName("metadata") val metadata: ApiPillFilterPriceRangeMetadata,
        @SerializedName("icon_url") override val iconUrl: String? = null,
        @SerializedName("id") override val id: Long
    ) : ApiPillFilter()

    @Parcelize
    data class ExpectedValueRange(
        @SerializedName("display") override val display: String,
        @SerializedName("metadata") val metadata: ApiPillFilterRangeMetadata,
        @SerializedName("icon_url") override val iconUrl: String? = null,
        @SerializedName("id") override val id: Long
    ) : ApiPillFilter()

    @Parcelize
    data class WithFees(
        @SerializedName("display") override val display: String,
        @SerializedName("icon_url") override val iconUrl: String? = null,
        @SerializedName("id") override val id: Long
    ) : ApiPillFilter()

    @Parcelize
    data class SpatialCollection(
        @SerializedName("display") override val display: String,
        @SerializedName("icon_url") override val iconUrl: String? = null,
        @SerializedName("id") override val id: Long
    ) : ApiPillFilter()

    /**
     * Data-class equality also compares the class, so an Other and a WithFees with the same fields
     * are not equal.
     */
    @Parcelize
    data class Other(
        @SerializedName("display") override val display: String,
        @SerializedName("icon_url") override val iconUrl: String? = null,
        @SerializedName("id") override val id: Long
    ) : ApiPillFilter()
}
